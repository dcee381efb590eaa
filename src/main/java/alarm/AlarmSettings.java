/*
 * Reads and writes the daily word's hour, minute and on/off flag as three separate keys in the
 * default SharedPreferences. Each setter saves through apply. Values never stored read as 9:00 and
 * off.
 */
package alarm;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The daily word's time and whether it is on, kept in the device's default preferences.
 */
public class AlarmSettings {
    private final SharedPreferences prefs;

    public AlarmSettings(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getHour() {
        return prefs.getInt("AlarmHour", 9);
    }

    public void setHour(int hour) {
        // apply writes in the background, and a read right after it already sees the new value
        // from memory.
        prefs.edit().putInt("AlarmHour", hour).apply();
    }

    public int getMinute() {
        return prefs.getInt("AlarmMinute", 0);
    }

    public void setMinute(int minute) {
        prefs.edit().putInt("AlarmMinute", minute).apply();
    }

    public boolean isEnabled() {
        return prefs.getBoolean("AlarmEnabled", false);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean("AlarmEnabled", enabled).apply();
    }
}
