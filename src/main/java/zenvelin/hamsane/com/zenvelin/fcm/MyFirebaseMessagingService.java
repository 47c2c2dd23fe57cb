/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived copies eight
 * payload fields into a NotifObj and adds a channel and ticker from AppHelper. It passes the
 * object to showNotification only when AppStore reports notification mode on. showNotification
 * builds an intent to HomeActivity, adds NEWS_ID for news messages, registers the channel and
 * posts the notification.
 */
package zenvelin.hamsane.com.zenvelin.fcm;

import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.baseapp.dataProvider.AppStore;
import zenvelin.hamsane.com.baseapp.helpers.AppHelper;
import zenvelin.hamsane.com.baseapp.network.notification.NotifObj;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.hamsane.zenvelin.R;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Holds the most recently received message and is replaced on each onMessageReceived call.
     */
    private NotifObj notifObj;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("gcm", "From: " + remoteMessage.getFrom());

        // Extract the notification data from the message.
        Map<String, String> data = remoteMessage.getData();

        // A key missing from the payload yields null, and that null is stored as is in the
        // NotifObj.
        String title = data.get("title");
        String body = data.get("message");
        String image = data.get("image");
        String index = data.get("index");
        String resource = data.get("resource");
        String url = data.get("url");
        String type = data.get("type");
        String value = data.get("value");

        notifObj = new NotifObj();
        notifObj.setTitle(title);
        notifObj.setBody(body);
        notifObj.setImage(image);
        notifObj.setIndex(index);
        notifObj.setResource(resource);
        notifObj.setUrl(url);
        notifObj.setType(type);
        notifObj.setValue(value);

        notifObj.setChannel(AppHelper.getChannel());
        notifObj.setTicker(AppHelper.getTicker(null));

        // When notification mode is off, the message is still built but not displayed.
        if (AppStore.isNotifMode())
            showNotification(notifObj);
    }

    private void showNotification(NotifObj message) {

        Intent intent = new Intent(this, HomeActivity.class);
        if (message != null) {
            // The type match ignores case, so "News" or "NEWS" also attach the NEWS_ID extra;
            // other types open HomeActivity with no extra.
            if ("news".equalsIgnoreCase(message.getType()))
                intent.putExtra("NEWS_ID", message.getValue());
        }

        // Every notification shares request code 0, so FLAG_UPDATE_CURRENT replaces the extras of
        // the existing PendingIntent with the newest ones, and FLAG_ONE_SHOT lets it fire only
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Re-creating an existing channel ID does not add a second channel, so this can run on
        // every message.
        notificationManager.createNotificationChannel(new NotificationChannel(message.getChannel(),
                getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, message.getChannel());
        notificationBuilder.setContentTitle(message.getTitle());
        notificationBuilder.setContentText(message.getBody());
        notificationBuilder.setSmallIcon(R.drawable.logo);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setDefaults(7);
        notificationBuilder.setContentText(message.getBody());
        notificationBuilder.setAutoCancel(true);

        Notification note = notificationBuilder.build();
        // The fixed ID 0 makes each new notification replace the one still showing rather than
        // stacking.
        notificationManager.notify(0, note);
    }
}
