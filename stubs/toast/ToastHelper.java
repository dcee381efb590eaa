// Stand-in for a toast library: success, error and plain toasts, each a real Toast with the text.
package toast;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static Toast success(Context context, CharSequence text, int duration, boolean withIcon) {
        return normal(context, text, duration);
    }

    public static Toast error(Context context, CharSequence text, int duration, boolean withIcon) {
        return normal(context, text, duration);
    }

    public static Toast normal(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
