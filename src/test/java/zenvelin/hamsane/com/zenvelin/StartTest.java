/*
 * Checks the splash on its own: it shows the app version and starts nothing at first. After five
 * seconds of main-looper time it must have started HomeActivity and be finishing.
 */
package zenvelin.hamsane.com.zenvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.activity.SplashActivity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hamsane.zenvelin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void splashShowsVersionThenOpensHomeAfterFiveSeconds() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TextView version = splash.get().findViewById(R.id.txt_version);
        assertEquals(" نسخه 1.0", version.getText().toString());

        // Nothing has been started right after setup, so the later launch comes from the timer.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // idleFor advances the looper's clock, so the delayed launch runs without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
