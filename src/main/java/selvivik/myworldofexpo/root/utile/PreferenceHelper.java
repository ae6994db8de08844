/*
 * Keeps the user's name, mobile number and email as strings in one private shared-preferences
 * file, so values set through one instance are read back by any other instance opened on that
 * file.
 */
package selvivik.myworldofexpo.root.utile;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private final String Name = "use_name";
    private final String Mobile = "mobile_number";
    private final String EMAIL = "user_email";
    private SharedPreferences app_prefs;
    private Context context;


    public PreferenceHelper(Context context) {
        app_prefs = context.getSharedPreferences("AcrexIndia", Context.MODE_PRIVATE);
        this.context = context;
    }

    public void SetName(String name) {
        // Each setter commits synchronously, so the value is on disk before the call returns.
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(Name, name);
        editor.commit();
    }

    public String getMobile() {
        // Getters return null when nothing was stored under the key.
        return app_prefs.getString(Mobile, null);
    }

    public String getName() {
        return app_prefs.getString(Name, null);
    }


    public void SetMobile(String name) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(Mobile, name);
        editor.commit();
    }


    public void SetEmail(String name) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(EMAIL, name);
        editor.commit();
    }

    public String getEmail() {
        return app_prefs.getString(EMAIL, null);
    }

}
