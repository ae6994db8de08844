/*
 * Covers the update question SplashActivity asks on a later launch. laterLaunch writes 1 into the
 * "appcounter" counter and then calls FirstLaunch.splash, which starts the server, drops the
 * cached DBHelper and runs the five-second delay. With a network, Yes reloads the data; without
 * one, it only shows a toast. No goes on to MainActivity either way.
 */
package selvivik.myworldofexpo.root.acrexindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesUtil.class)
public class SplashUpdateTest {

    private static SplashActivity laterLaunch(boolean online) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("appcounter", Context.MODE_PRIVATE)
                .edit().putInt("counter", 1).commit();
        SplashActivity splash = FirstLaunch.splash();
        if (!online) {
            // Connectivity is cut after the dialog is already up, so it is the click on the
            // dialog's button that meets the offline state.
            shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        return splash;
    }

    @Test
    public void yesClearsAndReloadsTheTables() throws Exception {
        // A full first launch fills the tables and leaves the counter above zero, so the second
        // splash asks about updating.
        FirstLaunch.run();
        SplashActivity splash = FirstLaunch.splash();
        FirstLaunch.clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(FirstLaunch.next(splash) instanceof MainActivity);
        DBHelper db = DBHelper.getInstance(splash);
        // These are the counts of a single download; rows left over from the first launch would
        // push them higher.
        assertEquals(5, db.getDataCount("aboutevent"));
        assertEquals(4, db.getDataCount("exhibitor_detail"));
        assertEquals(3, db.getDataCount("atca_expo_speaker"));
    }

    @Test
    public void yesOfflineAsksForInternet() throws Exception {
        laterLaunch(false);
        FirstLaunch.clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Please connect to Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noOpensMainOnlineAndOffline() throws Exception {
        // Both cases run in one test on the same application. Each pass builds a new splash and
        // writes the counter as 1 again.
        for (boolean online : new boolean[]{true, false}) {
            SplashActivity splash = laterLaunch(online);
            FirstLaunch.clickDialog(AlertDialog.BUTTON_NEGATIVE);
            assertTrue(FirstLaunch.next(splash) instanceof MainActivity);
        }
    }
}
