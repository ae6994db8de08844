/*
 * Checks the dialog SplashActivity shows when its delay runs out. Which message appears depends on
 * the "counter" value kept in the "appcounter" preferences. A back press during the delay must
 * stop the dialog. Each test gets a fresh application, so the preferences are empty unless a test
 * writes them.
 */
package selvivik.myworldofexpo.root.acrexindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesUtil.class)
public class SplashActivityTest {

    /**
     * Pins the delay to five seconds: no dialog at 4900 ms, and a dialog by 5000 ms.
     */
    private static String splashMessage() {
        Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void firstLaunchAsksForTheDownloadAfterFiveSeconds() {
        assertEquals("Please download", splashMessage());
    }

    @Test
    public void backDuringTheSplashShowsNoDialog() {
        Robolectric.setupActivity(SplashActivity.class).onBackPressed();
        // Idling the full delay after the back press shows the dialog was cancelled, not merely
        // late.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void laterLaunchOffersTheUpdate() {
        // A counter of 1 marks an earlier launch. commit() writes synchronously, so the activity
        // already sees the value when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("appcounter", Context.MODE_PRIVATE)
                .edit().putInt("counter", 1).commit();
        assertEquals("Would you like to download updated data", splashMessage());
    }
}
