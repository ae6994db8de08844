/*
 * Plain stand-in for the push service's registration (com.google.android.gms.gcm), which no
 * registry serves: register gives this install a token for the sender, kept in the app's
 * preferences, and fails as the service does when the phone has no network.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    public String register(String senderId) throws IOException {
        NetworkInfo network = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        SharedPreferences tokens = context.getSharedPreferences("gcm-tokens", Context.MODE_PRIVATE);
        String token = tokens.getString(senderId, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            tokens.edit().putString(senderId, token).apply();
        }
        return token;
    }
}
