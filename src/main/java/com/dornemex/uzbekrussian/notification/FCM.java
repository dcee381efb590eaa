/*
 * Receives Firebase Cloud Messaging messages and, when the "NotificationPref" setting is on (true
 * by default), posts a notification from the data payload's "title", "message" and "url" keys and
 * sends a local "new_notification" broadcast. Messages whose data map is empty are ignored.
 * showNotification is static and takes any Context; a tap opens the web view when a url is
 * present, otherwise the main activity, on the "Push" channel.
 */
package com.dornemex.uzbekrussian.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dornemex.uzbekrussian.ActivityMain;
import com.dornemex.uzbekrussian.activity.ActivityWebView;

import java.util.Map;

import com.dornemex.uzbekrussian.R;

public class FCM extends FirebaseMessagingService
{

    public static void showNotification(Context context, String title, String message, String url)
    {
        Intent intent;
        // A url that is present and not empty opens the web view; otherwise
        // the main screen gets the title and message.
        if (url != null && !url.isEmpty()) {
            intent = new Intent(context, ActivityWebView.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
        }
        else
        {
            intent = new Intent(context, ActivityMain.class);
            intent.putExtra("title", title);
            intent.putExtra("message", message);
            intent.putExtra("url", url);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O on, notifications need a channel; it is created on every call, and
        // creating an existing channel id again keeps the settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "Push";
            // Method to create Notification Chanel
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getResources().getString(R.string.notification_channel), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notification;
        // The builder's channel id must match the "Push" channel created above.
        notification = new NotificationCompat.Builder(context, "Push").setSmallIcon(R.drawable.ic_notification).setContentTitle(title).setContentText(message).setSound(null).setAutoCancel(true);
        // NEW_TASK is required because the context can be the Application rather than an Activity;
        // CLEAR_TASK starts the target in a fresh task, dropping activities already in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
        // replaced by those of the newest notification.
        PendingIntent resultIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setContentIntent(resultIntent);
        // Fixed id 0: each new notification replaces the one shown before instead of stacking.
        notificationManager.notify(0, notification.build());
    }

    private void broadcastNewNotification() {
        Intent intent = new Intent("new_notification");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        if (remoteMessage.getData().size() > 0)
        {
            Map<String, String> data = remoteMessage.getData();
            Boolean Notify_Pref = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("NotificationPref", true);
            if (Notify_Pref)
            {
                // Passes the Application as context, which is why the intent above carries
                // NEW_TASK.
                showNotification(this.getApplication(), data.get("title"), data.get("message"), data.get("url"));
                broadcastNewNotification();
            }
        }
    }
}
