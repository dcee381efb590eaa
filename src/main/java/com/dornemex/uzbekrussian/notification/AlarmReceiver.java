/*
 * Handles two kinds of broadcast: after boot it re-arms the alarm with the hour and minute saved
 * in AlarmSettings, and for any other intent it reads one row from the database and posts a
 * notification. The row's word becomes the title and the body is the translation column chosen by
 * the language AppUtils.getLanguage returns.
 */
package com.dornemex.uzbekrussian.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import alarm.AlarmScheduler;
import alarm.AlarmSettings;
import app.ui.AppUtils;
import data.AppDatabase;

public class AlarmReceiver extends BroadcastReceiver {
    private AppDatabase database;

    public AlarmReceiver()
    {

    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Only an action equal to BOOT_COMPLETED, ignoring case, reschedules; a null action or a
        // null context falls through to the notification path.
        if ((intent.getAction() != null) && (context != null) && (intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")))
        {
            AlarmSettings alarmSettings = new AlarmSettings(context);
            AlarmScheduler.schedule(context, AlarmReceiver.class, alarmSettings.getHour(), alarmSettings.getMinute());
            return;
        }
        database = new AppDatabase(context);
        database.openDatabase();
        // Columns are read by fixed index: 0 is the id passed along, 3 the word, and 4 to 10 the
        // per-language texts named below.
        Cursor cursor = this.database.getNotificationItem();
        if (cursor.moveToFirst())
        {
            String id = cursor.getString(0);
            String word = cursor.getString(3);
            String french = cursor.getString(4);
            String spanish = cursor.getString(5);
            String german = cursor.getString(6);
            String italian = cursor.getString(7);
            String turkish = cursor.getString(8);
            String russian = cursor.getString(9);
            String arabic = cursor.getString(10);
            String language = AppUtils.getLanguage(context);
            switch (language) {
                case "Russian":
                    AlarmScheduler.showNotification(context, word, russian, id);
                    break;
                case "Italian":
                    AlarmScheduler.showNotification(context, word, italian, id);
                    break;
                case "Spanish":
                    AlarmScheduler.showNotification(context, word, spanish, id);
                    break;
                case "Turkish":
                    AlarmScheduler.showNotification(context, word, turkish, id);
                    break;
                case "Arabic":
                    AlarmScheduler.showNotification(context, word, arabic, id);
                    break;
                case "French":
                    AlarmScheduler.showNotification(context, word, french, id);
                    break;
                case "German":
                    AlarmScheduler.showNotification(context, word, german, id);
                    break;
                // Any language not listed above uses the french column, the same as the "French"
                // case.
                default:
                    AlarmScheduler.showNotification(context, word, french, id);
                    break;
            }
        } else {
            // With no row, a notification is still posted, built from three fixed literal strings.
            AlarmScheduler.showNotification(context, "ID", "Text", "Body");
        }
        // Closes the cursor and database after either branch; the boot branch returns before
        // opening them.
        cursor.close();
        database.close();
    }
}
