/*
 * Exercises the push path end to end. SplashActivity starts RegistrationIntentService, which
 * records in the default preferences whether the token reached the server and broadcasts
 * REGISTRATION_COMPLETE either way. Messages are delivered by starting MyGcmListenerService with
 * the extras the push service sends. GcmListenerService.onStartCommand strips "from" and hands the
 * rest to onMessageReceived, which must store the message in DBHelper and post a notification
 * whose intent reopens MainActivity on the message's page. GoogleCloudMessaging.register throws
 * when there is no active network, which drives the failing registration case.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import selvivik.myworldofexpo.root.acrexindia.FirstLaunch;
import selvivik.myworldofexpo.root.acrexindia.MainActivity;
import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.ShadowPlayServicesUtil;
import selvivik.myworldofexpo.root.acrexindia.SplashActivity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.AppNotification;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesUtil.class)
public class PushTest {

    /**
     * Services, preferences and system managers below all come from this one application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a message as the push service does; the notification it posts. */
    private Notification push(String message, String longText) {
        // The extras mirror a real message: "from" is the sender, "message" the short text and
        // "Long" the page HTML, which may be null.
        Intent intent = new Intent(app, MyGcmListenerService.class).putExtra("from", "/topics/global")
                .putExtra("message", message).putExtra("Long", longText);
        Robolectric.buildService(MyGcmListenerService.class, intent).create().startCommand(0, 1);
        // Reads the notification posted under id 0, so a later message replaces the earlier one in
        // this lookup.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    @Test
    public void splashRegistersAndRecordsTheOutcome() {
        Robolectric.setupActivity(SplashActivity.class);
        // SplashActivity only queues the service; the test takes that intent and runs the service
        // itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        // A one-slot array lets the anonymous receiver count deliveries.
        int[] broadcasts = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter(QuickstartPreferences.REGISTRATION_COMPLETE));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        RegistrationIntentService service = Robolectric.setupService(RegistrationIntentService.class);
        // onHandleIntent is called directly on the test thread, and idling the main looper
        // afterwards delivers the local broadcast.
        service.onHandleIntent(started);
        ShadowLooper.idleMainLooper();
        // The default of false makes this pass only when true was actually written.
        assertTrue(preferences.getBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false));
        assertEquals(1, broadcasts[0]);

        // With no active network, register throws, so the second run must store false; the default
        // of true makes a missing value fail, and the broadcast must still go out.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        service.onHandleIntent(started);
        ShadowLooper.idleMainLooper();
        assertFalse(preferences.getBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true));
        assertEquals(2, broadcasts[0]);
    }

    @Test
    public void messageIsStoredNotifiedAndOpensItsPage() throws Exception {
        MainActivity main = FirstLaunch.run();
        Notification notification = push("Hall 7 opens", "<p>Doors open at ten</p>");
        assertEquals("Hall 7 opens", shadowOf(notification).getContentText());
        // The notification's content intent is replayed as the start intent of a new MainActivity.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        WebView page = Robolectric.buildActivity(MainActivity.class, open).setup().get().findViewById(R.id.webView);
        assertEquals("<p>Doors open at ten</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);

        NavigationView drawer = main.findViewById(R.id.nav_view);
        // The stored message can also be reached from nav_my_show: row 0 there opens the messages
        // list, whose first row shows the title.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_my_show));
        RecyclerView rows = FirstLaunch.shown(main).getView().findViewById(R.id.myshow_recycler_view);
        FirstLaunch.tap(rows, rows.getChildAt(0));
        rows = FirstLaunch.shown(main).getView().findViewById(R.id.messages_recycler_view);
        assertEquals("Hall 7 opens", ((TextView) rows.getChildAt(0).findViewById(R.id.myshow_row_text)).getText());
    }

    @Test
    public void secondMessageOpensItsOwnPage() throws Exception {
        FirstLaunch.splash();
        push("Hall 7 opens", "<p>Doors open at ten</p>");
        Notification second = push("Hall 8 opens", "<p>Doors open at noon</p>");
        // Each notification's intent carries its own page in WEB_VIEW, not the page of the first
        // message.
        assertEquals("<p>Doors open at noon</p>", shadowOf(second.contentIntent).getSavedIntent().getStringExtra("WEB_VIEW"));
    }

    @Test
    public void messageWithoutLongTextIsStoredAndNotified() throws Exception {
        FirstLaunch.splash();
        Notification notification = push("Hall 7 opens", null);
        AppNotification stored = DBHelper.getInstance(app).getAllNotification().get(0);
        assertEquals("Hall 7 opens", stored.getmTitle());
        // Without long text the message is still stored and notified, with a null long description
        // and no WEB_VIEW extra.
        assertNull(stored.getmLongDesc());
        assertEquals("Hall 7 opens", shadowOf(notification).getContentText());
        assertNull(shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("WEB_VIEW"));
    }
}
