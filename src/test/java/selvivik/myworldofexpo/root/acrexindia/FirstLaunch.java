package selvivik.myworldofexpo.root.acrexindia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import stubserver.StubServer;

/**
 * Test helper: the app's first launch from SplashActivity against the stand-in server, and the
 * steps other tests take from there. Tests that use it run with
 * {@code @Config(shadows = ShadowPlayServicesUtil.class)}.
 */
public final class FirstLaunch {

    private FirstLaunch() {
    }

    /** A first launch: splash, 5 s, OK on "Please download", the download; the MainActivity it opens, once it has its sponsors. */
    public static MainActivity run() throws Exception {
        SplashActivity splash = splash();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        MainActivity main = (MainActivity) next(splash);
        for (int i = 0; i < 600 && main.sponsorsImages == null; i++) {
            Thread.sleep(50);
        }
        return main;
    }

    /** Starts the server, forgets the DB of an earlier test, shows SplashActivity for its 5 s. */
    public static SplashActivity splash() throws Exception {
        StubServer.start();
        Field instance = DBHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return splash;
    }

    /** Clicks a button of the latest (framework) AlertDialog. */
    public static void clickDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits (up to 30 s, for background tasks) for the activity that {@code from} starts, and starts it. */
    public static Activity next(Activity from) throws Exception {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type, intent).setup().get();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started");
    }

    /** Taps a view at its centre, as a finger would (e.g. a RecyclerView row), and lets the app react. */
    public static void tap(View parent, View child) {
        float x = child.getX() + child.getWidth() / 2f;
        float y = child.getY() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The fragment shown in MainActivity's R.id.container. */
    public static Fragment shown(AppCompatActivity activity) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
