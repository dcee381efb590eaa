/*
 * Turns an hour and minute into the next matching wall-clock instant and registers a daily
 * repeating wakeup broadcast for it. It also cancels that broadcast and builds the notification a
 * receiver shows. schedule and cancel both get their PendingIntent from broadcast, with request
 * code 0 and the receiver's component, so cancel only finds the alarm when it is given the same
 * receiver class that schedule was given. showNotification registers its channel before posting,
 * because from Android O on a notification must name an existing channel.
 */
package alarm;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dornemex.uzbekrussian.ActivityMain;
import com.dornemex.uzbekrussian.R;

import java.util.Calendar;

/**
 * Sets and removes the daily alarm, and posts the daily word's notification.
 */
public class AlarmScheduler {
    /**
     * Channel creation and the builder both use this id, so they must keep the same string for the
     * notification to land in the channel that was created.
     */
    private static final String CHANNEL_ID = "DailyWord";

    /** Broadcasts to the receiver every day at hour:minute, from tomorrow if that time has passed. */
    public static void schedule(Context context, Class<?> receiver, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Example: a call at 10:15 for 9:00 finds today's 9:00 not after now, so the first trigger
        // moves to 9:00 tomorrow; a time equal to now also counts as passed.
        if (!time.after(Calendar.getInstance())) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                broadcast(context, receiver));
    }

    public static void cancel(Context context, Class<?> receiver) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = broadcast(context, receiver);
        alarmManager.cancel(pendingIntent);
        // Also cancels the PendingIntent token itself, so the next schedule call gets a new token
        // from broadcast.
        pendingIntent.cancel();
    }

    private static PendingIntent broadcast(Context context, Class<?> receiver) {
        // FLAG_UPDATE_CURRENT keeps a single token per receiver for request code 0; the mutability
        // flag must be stated when targeting Android 12 and later.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Posts the word and its translation under the word's id; a tap opens the app. */
    public static void showNotification(Context context, String title, String text, String id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.daily_word), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, ActivityMain.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The word's id is the tag and 0 is the number, so a word with another id adds a second
        // notification and the same id replaces the earlier one; auto cancel removes it once
        // tapped.
        notificationManager.notify(id, 0, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build());
    }
}
