// Stand-in for an ad-consent form helper (an ad service, not rebuilt). Consent applies where the
// device's country is in the European Economic Area; the form is a plain dialog, and the choice
// is kept in the device's preferences.
package I0;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class a_2 {
    private static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES",
            "FI", "FR", "GR", "HR", "HU", "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MT", "NL", "NO", "PL", "PT",
            "RO", "SE", "SI", "SK");

    private final Context context;
    private final String primary;
    private final String secondary;

    private a_2(Context context, String primary, String secondary) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
    }

    public interface g_2 {
        void a(boolean success);
    }

    public interface i_2 {
        void a(boolean personalized, int event);
    }

    public static class f_2 {
        private final Context context;
        private String primary;
        private String secondary;

        public f_2(Context context) {
            this.context = context;
        }

        /** The test device id. */
        public f_2 d(String deviceId) {
            return this;
        }

        /** The log tag. */
        public f_2 a(String tag) {
            return this;
        }

        public f_2 b(String primary) {
            this.primary = primary;
            return this;
        }

        public f_2 c(String secondary) {
            this.secondary = secondary;
            return this;
        }

        public a_2 e() {
            return new a_2(context, primary, secondary);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("consent_form", Context.MODE_PRIVATE);
    }

    /** Whether consent applies: the device's country is in the European Economic Area. */
    public static boolean p(Context context) {
        return EEA.contains(Locale.getDefault().getCountry());
    }

    /** Whether the stored choice is personalised ads. */
    public static boolean n(Context context) {
        return prefs(context).getBoolean("personalized", false);
    }

    /** Checks whether a choice has been stored. */
    public void i(g_2 callback) {
        callback.a(prefs(context).contains("personalized"));
    }

    /** Asks for the choice and stores it: event 1 for personalised ads, 0 for not. */
    public void q(i_2 callback) {
        new AlertDialog.Builder(context)
                .setTitle(primary)
                .setMessage(secondary)
                .setPositiveButton("Personalized", (dialog, which) -> store(callback, true))
                .setNegativeButton("Non-Personalize", (dialog, which) -> store(callback, false))
                .show();
    }

    private void store(i_2 callback, boolean personalized) {
        prefs(context).edit().putBoolean("personalized", personalized).apply();
        callback.a(personalized, personalized ? 1 : 0);
    }
}
