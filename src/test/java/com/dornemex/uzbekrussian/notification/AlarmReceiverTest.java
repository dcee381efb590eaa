/*
 * Checks AlarmReceiver on its two paths: a boot-completed intent must reschedule a daily repeating
 * alarm at the hour and minute saved in AlarmSettings, aimed back at AlarmReceiver; an intent with
 * no action posts a notification of a word whose tap opens ActivityMain. translationShown posts
 * one such notification and finds which language column of the items table its text came from, so
 * the test can compare that with the language stored in preferences.
 */
package com.dornemex.uzbekrussian.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.dornemex.uzbekrussian.ActivityMain;
import com.dornemex.uzbekrussian.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import alarm.AlarmSettings;
import data.AppDatabase;

public class AlarmReceiverTest extends AppTest {

    @Test
    public void bootSetsTheAlarmAgainAtTheSavedTime() {
        AlarmSettings settings = new AlarmSettings(app);
        settings.setHour(7);
        settings.setMinute(45);
        // The time is saved first so the receiver finds it when it reschedules.
        new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar time = Calendar.getInstance();
        // Only hour and minute are compared, since the day of the first trigger depends on the
        // clock when the test runs.
        time.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, time.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void alarmShowsTheWordInTheChosenLanguageAndFrenchByDefault() {
        assertEquals("French", translationShown());
        // ChoiceLang in the SaveLang preferences holds the chosen language; after German is
        // stored, the shown text must come from that column instead of the default.
        app.getSharedPreferences("SaveLang", Context.MODE_PRIVATE).edit().putString("ChoiceLang", "German").commit();
        assertEquals("German", translationShown());
    }

    /** The column of the posted word whose text is the notification's; the tap opens the app. */
    private String translationShown() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first makes get(0) the notification this call posts, not one left from an
        // earlier call in the same test.
        manager.cancelAll();
        new AlarmReceiver().onReceive(app, new Intent());

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(ActivityMain.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        String word = notification.extras.getString(Notification.EXTRA_TITLE);
        String text = notification.extras.getString(Notification.EXTRA_TEXT);
        // The notification title is the word as stored in the text column, which finds its row.
        try (Cursor row = new AppDatabase(app).getReadableDatabase().rawQuery("SELECT * FROM items WHERE text = ?", new String[]{word})) {
            row.moveToFirst();
            // Columns 4 to 10 are taken as the translation columns; the first whose value equals
            // the shown text names the language with its first letter raised, so a column named
            // german yields German.
            for (int column = 4; column <= 10; column++) {
                if (text.equals(row.getString(column))) {
                    return row.getColumnName(column).substring(0, 1).toUpperCase() + row.getColumnName(column).substring(1);
                }
            }
        }
        // With no column matching, the raw text is returned, which fails the comparison unless it
        // equals the language name.
        return text;
    }
}
