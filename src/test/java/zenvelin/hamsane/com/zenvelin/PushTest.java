/*
 * Robolectric tests for the push service. The deliver helper builds MyFirebaseMessagingService and
 * hands it a data message with a title, a text, a type and a post id as value. It then returns the
 * notification manager for the tests to inspect. The tests check that a later message replaces the
 * earlier notification, that tapping it opens the post in HomeActivity, and that nothing shows
 * once notifications are turned off.
 */
package zenvelin.hamsane.com.zenvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.zenvelin.fcm.MyFirebaseMessagingService;
import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.hamsane.zenvelin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTest {

    private NotificationManager deliver(String postId) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The service reads title, message, type and value from the data payload; type news makes
        // value a post id.
        service.onMessageReceived(new RemoteMessage.Builder("zenvelin@fcm.example")
                .addData("title", "خبر عاجل").addData("message", "افتتاح المكتبة العامة")
                .addData("type", "news").addData("value", postId).build());
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageShowsNotificationThatOpensThePost() {
        // Two deliveries leave one notification, and its tap carries 1021, so the later message
        // replaced the earlier one.
        deliver("1002");
        NotificationManager notifications = deliver("1021");
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("خبر عاجل", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("افتتاح المكتبة العامة", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's channel must have been registered with the manager, which Android 8
        // and later require before showing it.
        assertTrue(notifications.getNotificationChannel(notification.getChannelId()) != null);

        // The tap's saved intent carries NEWS_ID, and starting HomeActivity with it loads that
        // post's detail title.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("1021", tap.getStringExtra("NEWS_ID"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        TextView title = shown(home).getView().findViewById(R.id.txt_title);
        await(() -> "قراءة في المكتبة العامة 21".equals(title.getText().toString()));
    }

    @Test
    public void nothingShowsWithNotificationsOff() {
        // The preference is stored before delivery, so the service must check it on each message.
        AppStore.setNotifMode(false);
        assertEquals(0, shadowOf(deliver("1021")).size());
    }
}
