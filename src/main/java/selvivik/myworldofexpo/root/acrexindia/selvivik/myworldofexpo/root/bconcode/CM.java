/*
 * Static helpers over the default SharedPreferences file, AlertDialog and the platform e-mail
 * pattern; none of them keeps state of its own.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.Patterns;

/**
 * Common helpers: the visitor's stored details (keys in CV), an OK dialog and the e-mail check.
 */
public class CM {
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Object getSp(Context context, String key, Object defValue) {
        // Reading through getAll returns whatever type was stored, so callers cast the result;
        // defValue comes back only when the key is absent.
        Object value = prefs(context).getAll().get(key);
        return value == null ? defValue : value;
    }

    public static void setSp(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void ShowDialogue(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public static boolean emailValidator(String email) {
        // The whole string must match the pattern, and a null email throws.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
