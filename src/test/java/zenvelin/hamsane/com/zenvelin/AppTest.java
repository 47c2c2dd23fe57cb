package zenvelin.hamsane.com.zenvelin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hamsane.zenvelin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

/**
 * Runs each test against a fresh stand-in news server on the port the app's PORT string names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = NewsServer.start(Integer.parseInt(RuntimeEnvironment.getApplication().getString(R.string.PORT)));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: network answers arrive on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
