/*
 * Runs on the IntentService worker thread, one intent at a time, so the blocking register call
 * does not hold up the UI. The token request uses the sender id from resources. Success writes
 * true to the preference and any exception writes false. The broadcast is sent in both cases, so
 * receivers learn the outcome only by reading that flag.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import selvivik.myworldofexpo.root.acrexindia.R;

/**
 * Gets this install's push token, records in sentTokenToServer whether that worked and
 * broadcasts registrationComplete.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            String token = GoogleCloudMessaging.getInstance(this)
                    .register(getString(R.string.gcm_defaultSenderId));
            Log.i(TAG, "GCM Registration Token: " + token);
            // apply writes to disk asynchronously, but in-memory reads of the preferences already
            // see the new value when the broadcast below goes out.
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true).apply();
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
        }
        Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
