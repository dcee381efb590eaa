/*
 * Opens ActivityMain, switches the bottom bar to the settings screen that AppUtils shows and
 * drives its rows through Robolectric shadows. The tests cover the daily-word switch scheduling
 * and cancelling the AlarmReceiver alarm, and the time row opening a picker only while enabled and
 * storing the time in AlarmSettings. They also cover the notification switch, the language list
 * and the privacy, rate, version and consent rows.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.dornemex.uzbekrussian.ActivityMain;
import com.dornemex.uzbekrussian.AppTest;
import com.dornemex.uzbekrussian.R;
import com.dornemex.uzbekrussian.activity.ActivityPrivacy;
import com.dornemex.uzbekrussian.notification.AlarmReceiver;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import alarm.AlarmSettings;

import java.util.ArrayList;

public class AppUtilsTest extends AppTest {
    private ActivityMain main;

    @Before
    public void openSettings() {
        // setup takes the activity through create, start and resume, so the categories fragment is
        // already shown when the settings item is selected.
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_settings);
        // commit is asynchronous, so the main looper must run the pending transaction before the
        // settings views can be found.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyWordSwitchSchedulesAndCancelsTheAlarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Turning the switch on must register exactly one alarm whose broadcast targets
        // AlarmReceiver; turning it off again must leave none.
        click(main.findViewById(R.id.enable_switch));
        assertEquals(1, alarms.getScheduledAlarms().size());
        Intent broadcast = shadowOf(alarms.getScheduledAlarms().get(0).operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());

        click(main.findViewById(R.id.enable_switch));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void timePickerOpensOnlyWhileEnabledAndStoresTheTime() {
        // Before any time is chosen the row reads "Not set", and with the switch off a tap must
        // open no dialog.
        assertEquals("Not set", text(R.id.time_text));
        click(main.findViewById(R.id.time_row));
        assertNull(ShadowDialog.getLatestDialog());

        click(main.findViewById(R.id.enable_switch));
        click(main.findViewById(R.id.time_row));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14:30 in the picker must be stored as hour 14 and minute 30, shown in 12-hour form as
        // 02:30 PM, and must set SetTime to true.
        picker.updateTime(14, 30);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        AlarmSettings settings = new AlarmSettings(app);
        assertEquals(14, settings.getHour());
        assertEquals(30, settings.getMinute());
        assertEquals("02:30 PM", text(R.id.time_text));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("SetTime", false));
    }

    @Test
    public void notificationSwitchIsOnByDefaultAndStoresItsState() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The switch starts checked with nothing stored, and reading NotificationPref with false
        // as the default still gives true, so the screen writes that default.
        assertTrue(((SwitchCompat) main.findViewById(R.id.notify_switch)).isChecked());
        assertTrue(prefs.getBoolean("NotificationPref", false));

        click(main.findViewById(R.id.notify_switch));
        // Reading with true as the default proves that false was actually written, not just
        // absent.
        assertFalse(prefs.getBoolean("NotificationPref", true));
    }

    @Test
    public void languageRowStoresTheChosenLanguage() {
        click(main.findViewById(R.id.reset_row));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 3 of the list is German; after that item is clicked, AppUtils.getLanguage must
        // return the same name.
        assertEquals("German", choices.getItemAtPosition(3));
        shadowOf(choices).performItemClick(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("German", AppUtils.getLanguage(app));
    }

    @Test
    public void privacyAndRateRowsStartTheirScreensAndTheVersionIsShown() {
        click(main.findViewById(R.id.privacy_row));
        Intent privacy = nextStartedActivity();
        assertEquals(ActivityPrivacy.class.getName(), privacy.getComponent().getClassName());
        // Building the privacy screen from the captured intent checks that its layout shows the
        // policy text exactly once.
        ActivityPrivacy policy = Robolectric.buildActivity(ActivityPrivacy.class, privacy).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        policy.getWindow().getDecorView().findViewsWithText(shown, app.getString(R.string.privacy_policy_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        click(main.findViewById(R.id.rate_row));
        // The rate row must open the store page for the app's package through a market: URI.
        assertEquals("market://details?id=com.dornemex.uzbekrussian", nextStartedActivity().getDataString());

        // Version and consent texts are compared as fixed strings, which hold for the test build's
        // version name and consent state.
        assertEquals("Version 1.0", text(R.id.version_text));
        assertEquals("Consent not required", text(R.id.personalize_text));
    }
}
