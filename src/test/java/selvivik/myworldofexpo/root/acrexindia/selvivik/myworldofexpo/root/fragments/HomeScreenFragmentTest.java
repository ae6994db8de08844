/*
 * Drives the home screen of a freshly launched MainActivity through Robolectric. Some tiles swap
 * the fragment in the container, others start another activity, and back steps out to the home
 * screen and then raises an exit dialog. A timer puts a sponsor logo into the sliding image, and
 * repeated trips away and back must not leave extra timer threads running. FirstLaunch supplies
 * the launched activity and the fragment currently shown.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import selvivik.myworldofexpo.root.acrexindia.FirstLaunch;
import selvivik.myworldofexpo.root.acrexindia.MainActivity;
import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.ShadowPlayServicesUtil;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.MainActivity2;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.activities.MapActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesUtil.class)
public class HomeScreenFragmentTest {

    @Test
    public void tilesOpenTheirScreensAndBackAsksToExit() throws Exception {
        MainActivity main = FirstLaunch.run();
        main.findViewById(R.id.img_exibiter).performClick();
        assertTrue(FirstLaunch.shown(main) instanceof SubMenuFragment);
        // Back from the SubMenuFragment returns to the home screen, so the next tile is clicked
        // there.
        main.onBackPressed();
        main.findViewById(R.id.img_partnership).performClick();
        // The partnership tile shows a fragment with a WebView, which is checked by the last URL
        // it was asked to load.
        WebView page = (WebView) FirstLaunch.shown(main).getView().findViewById(R.id.webView);
        assertEquals("http://floorplan.venue-portal.example/event17/exhibitors/index.html", shadowOf(page).getLastLoadedUrl());
        main.onBackPressed();
        assertTrue(FirstLaunch.shown(main) instanceof HomeScreenFragment);
        // A second back on the home screen does not leave; it shows the exit confirmation, and the
        // tile clicks that follow still reach the home screen.
        main.onBackPressed();
        assertEquals("Are you sure you want to exit ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        main.findViewById(R.id.img_aboutevent).performClick();
        // img_aboutevent and img_mediaroom start activities, each read in turn from the
        // started-activity queue, while img_contactus replaces the fragment instead.
        assertEquals(MainActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.img_mediaroom).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.img_contactus).performClick();
        assertTrue(FirstLaunch.shown(main) instanceof QRFragment);
    }

    @Test
    public void timerTickShowsASponsorLogo() throws Exception {
        MainActivity main = FirstLaunch.run();
        HomeScreenFragment home = (HomeScreenFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits up to 600 × 50 ms, 30 s of real time, for the fragment to fill sponsorsImages,
        // then a further 1.1 s before polling the image.
        for (int i = 0; i < 600 && home.sponsorsImages == null; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(1100);
        // Each pass runs main-looper work due within the next 250 ms, so whatever the timer posts
        // to the UI gets applied; it gives up after 100 passes.
        for (int i = 0; i < 100 && home.slidingimage.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertNotNull(home.slidingimage.getDrawable());
    }

    @Test
    public void returningHomeKeepsOneTimer() throws Exception {
        MainActivity main = FirstLaunch.run();
        // Counts timer threads once after launch; three round trips to the SubMenuFragment and
        // back must leave the count unchanged, so returning home may not leave an extra live
        // timer.
        long timers = timers();
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.img_exibiter).performClick();
            FirstLaunch.shown(main);
            main.onBackPressed();
            FirstLaunch.shown(main);
        }
        assertEquals(timers, timers());
    }

    /**
     * Java's Timer names its thread Timer-n by default, so this counts live timer threads; the 200
     * ms pause gives cancelled timer threads time to end before counting.
     */
    private static long timers() throws InterruptedException {
        Thread.sleep(200);
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }
}
