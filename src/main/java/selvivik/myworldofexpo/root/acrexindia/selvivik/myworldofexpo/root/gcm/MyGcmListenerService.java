package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

import selvivik.myworldofexpo.root.acrexindia.MainActivity;
import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.AppNotification;

/**
 * Receives GCM messages, stores each as an AppNotification and shows one system notification.
 */
public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";
    DBHelper dbHelper;
    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        String longDes=data.getString("Long");
        Log.d(TAG, "data: " + data.toString());
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Message: " + message);
        dbHelper=DBHelper.getInstance(getApplicationContext());
        // Bundle.getString returns null for a missing "message" or "Long" key, and such nulls are
        // stored and shown as they are.
        AppNotification n=new AppNotification(data.getString("message"),"No discription",data.getString("Long"));
        dbHelper.addNotifications(n);
        // Both branches are empty, so topic and direct messages are handled alike.
        if (from.startsWith("/topics/")) {
            // message received from some topic.
        } else {
            // normal downstream message.
        }

        sendNotification(message,longDes);
    }

    /**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param message GCM message received.
     */
    private void sendNotification(String message,String longDesc) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already running, the activities above it are closed and it receives
        // these extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent .putExtra("WEB_VIEW",longDesc);
        intent.putExtra("TITLE",message);
        // FLAG_ONE_SHOT lets this pending intent be sent only once; FLAG_UPDATE_CURRENT gives an
        // unsent one this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentTitle("Acrex India 2017");
        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        // From Lollipop on, small icons are drawn as a silhouette from their alpha channel only,
        // so a dedicated drawable is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.transparent);
        } else {

            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);

        }
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0 makes each new notification replace the previous one. Earlier messages
        // remain only in the stored list.
        notificationManager.notify(0 , notificationBuilder.build());
    }
}
