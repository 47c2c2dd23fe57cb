package zenvelin.hamsane.com.zenvelin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.communication.NetworkListener;
import zenvelin.hamsane.com.zenvelin.views.main.dialog.LoginDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hamsane.zenvelin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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
        // answers and pictures still on their way land while this test's views live
        settle();
        server.stop();
    }

    /** Runs the main looper until no answer has arrived for a while. */
    public static void settle() {
        long quietSince = System.nanoTime();
        long end = quietSince + 3_000_000_000L;
        while (System.nanoTime() - quietSince < 300_000_000L && System.nanoTime() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle())
                quietSince = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds: network answers arrive on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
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

    /** Makes a call through the app's stores and waits for its answer. */
    public static <T> T fetch(Consumer<NetworkListener<T>> call) {
        AtomicReference<T> answer = new AtomicReference<>();
        call.accept(new NetworkListener<T>() {
            public void onError(Throwable throwable) {
                throw new AssertionError(throwable);
            }

            public void onResponse(boolean ok, int code, T response) {
                answer.set(response);
            }

            public void onTimeout() {
                throw new AssertionError("timeout");
            }
        });
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** The one fragment the activity's container shows. */
    public static Fragment shown(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && !(fragment instanceof DialogFragment)) {
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }

    /** Whether a LoginDialog shows, in the activity or in any of its fragments. */
    public static boolean loginAsked(FragmentActivity activity) {
        return hasLoginDialog(activity.getSupportFragmentManager().getFragments());
    }

    private static boolean hasLoginDialog(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if ((fragment instanceof LoginDialog && fragment.isAdded())
                    || hasLoginDialog(fragment.getChildFragmentManager().getFragments()))
                return true;
        }
        return false;
    }

    /** Logs the seeded reader in, as LoginActivity stores a login. */
    public static void logIn() {
        AppStore.setUserId("101");
        AppStore.setUserName("reader");
        AppStore.setEmail("reader@news.example");
        AppStore.setLogin(true);
    }

    /** The texts of the messages (snackbars) the activity has shown, oldest first. */
    public static List<String> messages(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == R.id.message && view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
