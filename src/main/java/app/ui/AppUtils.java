/*
 * Builds a settings screen in onCreateView and wires each row and switch to its action; the fields
 * are assigned there, so the listeners, showDialog and showTimePicker rely on it having run first.
 * The alarm switch and the time picker store the time and the enabled flag through AlarmSettings,
 * and schedule or cancel AlarmReceiver through AlarmScheduler. The notification flag and the
 * SetTime marker live in the default shared preferences, while the language choice lives in the
 * separate SaveLang file. Other rows open the language dialog, the privacy activity or the store
 * page, and a consent row is driven through the a_2 object built by initConsentForm.
 */
package app.ui;

import I0.a_2;

import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.dornemex.uzbekrussian.activity.ActivityPrivacy;
import com.dornemex.uzbekrussian.notification.AlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import com.dornemex.uzbekrussian.R;

import alarm.AlarmScheduler;
import alarm.AlarmSettings;

public class AppUtils extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // defaultPrefs and prefs are obtained through different context calls, but both
        // read the default preferences file where "SetTime" and "NotificationPref" live.
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Created before hour and minute are read below and before the switch and picker listeners
        // capture it.
        alarmSettings = new AlarmSettings(requireContext());

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // One editor is created here, captured by the notification listener and reused for every
        // toggle; apply writes asynchronously.
        final SharedPreferences.Editor pre = prefs.edit();
        // Loaded once here; showDialog uses this array both as the list items and to find the
        // preselected index.
        this.choices = getResources().getStringArray(R.array.choices);
        this.clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        timeRow = rootView.findViewById(R.id.time_row);
        privacyRow = rootView.findViewById(R.id.privacy_row);
        resetRow = rootView.findViewById(R.id.reset_row);
        rateRow = rootView.findViewById(R.id.rate_row);
        versionText = rootView.findViewById(R.id.version_text);
        timeText = rootView.findViewById(R.id.time_text);
        summaryText = rootView.findViewById(R.id.summary_text);
        arrowIcon = rootView.findViewById(R.id.arrow_icon);
        enableSwitch = rootView.findViewById(R.id.enable_switch);
        notifySwitch = rootView.findViewById(R.id.notify_switch);
        // These fields only feed the initial label; the time row later passes fresh values from
        // alarmSettings instead.
        hour = alarmSettings.getHour();
        minute = alarmSettings.getMinute();
        // "SetTime" is written only after the user confirms a time in showTimePicker. Until then
        // the placeholder is shown, even though alarmSettings already returns an hour and minute.
        if (defaultPrefs.contains("SetTime")) {
            timeText.setText(formatTime(hour, minute));
        }else {
            timeText.setText((getContext().getResources().getString(R.string.time_not_set)));// shown until the user picks a time
        }
        // Set before any listener is attached, so restoring the saved state neither schedules nor
        // cancels an alarm.
        enableSwitch.setChecked(alarmSettings.isEnabled());
        if (!alarmSettings.isEnabled()) {
            // A disabled alarm dims the time label to 40% opacity; the switch listeners restore or
            // reapply it.
            timeText.setAlpha(0.4f);
        }
        // Turning the switch on stores the flag and schedules AlarmReceiver at the stored hour and
        // minute; turning it off cancels that alarm.
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                alarmSettings.setEnabled(isChecked);
                if (isChecked) {
                    AlarmScheduler.schedule(getContext(), AlarmReceiver.class, alarmSettings.getHour(), alarmSettings.getMinute());
                    timeText.setAlpha(1f);
                } else {
                    AlarmScheduler.cancel(getContext(), AlarmReceiver.class);
                    timeText.setAlpha(0.4f);
                }
            }
        });
        // The checked state is restored before the listener below is attached, so loading never
        // writes the preference back.
        if (prefs.contains("NotificationPref") && prefs.getBoolean("NotificationPref", false)) {
            notifySwitch.setChecked(true);
        }else {
            notifySwitch.setChecked(false);
        }
        // The post runs after onCreateView returns, when the listener set below is already
        // attached. Checking the switch then fires that listener, which saves NotificationPref as
        // true, so the default is persisted on first open.
        if (!prefs.contains("NotificationPref")) {
            notifySwitch.post(new Runnable() { @Override public void run(){notifySwitch.setChecked(true);}});// enabled by default when never set
        }

        // Stores each change under NotificationPref, the key that the first-open check above looks
        // for.
        notifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pre.putBoolean("NotificationPref", true);
                    pre.apply();
                }else {
                    pre.putBoolean("NotificationPref", false);
                    pre.apply();
                }
            }
        });

        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                alarmSettings.setEnabled(isChecked);
                if (isChecked) {
                    AlarmScheduler.schedule(getContext(), AlarmReceiver.class, alarmSettings.getHour(), alarmSettings.getMinute());
                    timeText.setAlpha(1f);
                } else {
                    AlarmScheduler.cancel(getContext(), AlarmReceiver.class);
                    timeText.setAlpha(0.4f);
                }
            }
        });

        timeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the alarm is off, so the time can only change when it
                // will also be scheduled.
                if (alarmSettings.isEnabled()) {
                    showTimePicker(alarmSettings.getHour(), alarmSettings.getMinute());
                }
            }
        });

        resetRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset row opens the language chooser.
                showDialog();
            }
        });

        privacyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityPrivacy.class);
                startActivity(intent);
            }
        });

        String versionName;

        // Any lookup failure falls back to the literal Unknown in the version label.
        try {
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "Unknown";
        }

        String version = getString(R.string.version_format, versionName);
        versionText.setText(version);
        versionText.setText(version);
        rateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                // The market URI needs a store app; when no activity handles it,
                // ActivityNotFoundException sends the same package id to the web store page
                // instead.
                try {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName()));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
                    startActivity(i);
                }
            }
        });

        // consentForm is null until this runs, so it must come before the call on the next line
        // and before the click handler below.
        initConsentForm(getActivity());

        consentForm.i(new a_2.g_2() {
            @Override
            public void a(boolean success) {

            }
        });
        personalizeText = rootView.findViewById(R.id.personalize_text);
        // The label starts from a_2.n; a tap replaces it from the callback's event code, where 1,
        // 0 and -1 each pick a label and any other code leaves it empty.
        if (a_2.p(getActivity())) {
            String consentName = a_2.n(getActivity()) ? "Personalize" : "Non-Personalize";

            rootView.findViewById(R.id.consent_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    consentForm.q(new a_2.i_2() {
                        @Override
                        public void a(boolean personalized, int event) {
                            String buttonName = "";

                            switch (event) {
                                case 1:
                                    buttonName = "Personalized";
                                    break;
                                case 0:
                                    buttonName = "Non-Personalize";
                                    break;
                                case -1:
                                    buttonName = "Error accrued";
                                    break;
                            }
                            personalizeText.setText(buttonName);
                        }
                    });
                }
            });
            personalizeText.setText(consentName);
        } else {
            personalizeText.setText(getString(R.string.consent_not_required));
            // Without a consent requirement the info icon is hidden, so no tap can reach
            // consentForm.q.
            ImageView info = rootView.findViewById(R.id.consent_info);
            info.setVisibility(View.GONE);// consent info icon
        }

        return rootView;
    }

    private ClipboardManager clipboard;
    private a_2 consentForm = null;

    /**
     * Builds consentForm from the given context and two consent strings through the a_2.f_2
     * builder chain; onCreateView calls it before the first use.
     */
    private void initConsentForm(Context context) {
        this.consentForm = new a_2.f_2(context)
                .d("your device id from logcat")
                .a("CUSTOM_TAG")
                .b(getResources().getString(R.string.consent_primary))
                .c(getResources().getString(R.string.consent_secondary))
                .e();
    }

    private String[] choices;

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.language);
        // getLanguage returns "0" when nothing was saved, so indexOf gives -1 and no item starts
        // checked unless one of the choices equals "0".
        builder.setSingleChoiceItems(choices, Arrays.asList(choices).indexOf(getLanguage(getContext())), (dialog, which) -> {
            // Only the chosen label is saved to SaveLang under ChoiceLang before the dialog
            // closes; this method does not change the current locale.
            getContext().getSharedPreferences("SaveLang", Context.MODE_PRIVATE).edit().putString("ChoiceLang", choices[which]).apply();
            dialog.dismiss();
        });
        builder.show();

    }

    /**
     * Static, so the stored language can be read with any context and without a fragment instance.
     */
    public static String getLanguage(Context c)
    {
        SharedPreferences sharedPreferences=c.getSharedPreferences("SaveLang", Context.MODE_PRIVATE);
        return sharedPreferences.getString("ChoiceLang", "0");
    }

    /**
     * Set from alarmSettings in onCreateView for the first label; the parameters of showTimePicker
     * shadow them.
     */
    private int hour;
    private int minute;
    /**
     * Opens a 12-hour picker seeded with the given time; on confirm it saves the time, refreshes
     * the label, reschedules the alarm and marks SetTime, so later screens show the time instead
     * of the placeholder.
     */
    private void showTimePicker(int hour, int minute) {
        // Captured by the listener; this is the same default preferences file that onCreateView
        // checks for SetTime.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        View titleView = getLayoutInflater().inflate(R.layout.time_picker_title, null);
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                alarmSettings.setHour(hourOfDay);
                alarmSettings.setMinute(minute);
                timeText.setText(formatTime(hourOfDay, minute));
                AlarmScheduler.schedule(getActivity(), AlarmReceiver.class, alarmSettings.getHour(), alarmSettings.getMinute());

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("SetTime", true);
                editor.apply();

            }
        }, hour, minute, false);
        dialog.setCustomTitle(titleView);
        dialog.show();
    }

    private LinearLayout timeRow;
    private LinearLayout privacyRow;
    private LinearLayout resetRow;
    private LinearLayout rateRow;
    private TextView versionText;
    private AlarmSettings alarmSettings;
    private SharedPreferences prefs;
    private TextView timeText;
    private SwitchCompat enableSwitch;
    private SwitchCompat notifySwitch;
    private TextView summaryText;
    private ImageView arrowIcon;
    private View rootView;

    /**
     * API 24 and up report a list of locales, so its first entry is used; older versions expose
     * the single locale field.
     */
    public Locale getAppLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getResources().getConfiguration().getLocales().get(0);
        } else {
            return getResources().getConfiguration().locale;
        }
    }

    public String formatTime(int h, int m) {
        // Builds an unpadded string, for example 9 and 5 give "9:5", which the HH:mm pattern still
        // parses because the colon separates the fields.
        String timeAsString = h + ":" + m;
        String current = "";

        try {
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm", getAppLocale());
            Date _24HourDt = _24HourSDF.parse(timeAsString);

            // Reformats the same instant as 12-hour text, so 9:5 becomes 09:05 and 21:30 becomes
            // 09:30, each with the AM or PM marker of the app locale.
            _24HourSDF.applyPattern("hh:mm a");
            current = _24HourSDF.format(_24HourDt);
        } catch (Exception e) {
            // On a parse failure the caller gets an empty string as the label.
            e.printStackTrace();
        }

        return current;
    }

    private TextView personalizeText;
}
