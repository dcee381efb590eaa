/*
 * Copies text to the clipboard as a plain-text clip, or wraps an ACTION_SEND intent in the system
 * chooser. FLAG_ACTIVITY_NEW_TASK lets share start the chooser from a Context that is not an
 * activity.
 */
package helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

/**
 * Copies a phrase to the clipboard, or shares it through the system's chooser.
 */
public class ClipboardHelper {

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the pasted value is the text argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void share(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
