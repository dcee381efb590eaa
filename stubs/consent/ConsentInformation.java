// Stand-in for Google's consent SDK (an ad service, not rebuilt). There is no consent server: an
// update records on the device that consent was gathered, and ads may be requested once it is.
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        prefs.edit().putBoolean("gathered", true).apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** Whether ads may be requested: consent has been gathered on this device. */
    public boolean a() {
        return prefs.getBoolean("gathered", false);
    }
}
