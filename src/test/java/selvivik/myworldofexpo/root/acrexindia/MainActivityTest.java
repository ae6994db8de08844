/*
 * Exercises MainActivity's navigation drawer and its back handling. Most cases start from
 * FirstLaunch.run(), which goes through the splash, accepts the download and waits for the
 * sponsors. Each drawer item is fired through the NavigationView's menu. Its result is then read
 * from the fragment in R.id.container, the WebView inside it, or the next activity started. Play
 * Services is reported as available by the shadow named in @Config.
 */
package selvivik.myworldofexpo.root.acrexindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.activities.MapActivity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.SavedList;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments.HomeScreenFragment;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments.SocialMediaFragment;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments.SubMenuFragment;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesUtil.class)
public class MainActivityTest {

    /**
     * performIdentifierAction on this menu runs the same selection handling that a tap on the
     * drawer item would.
     */
    private static Menu drawer(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    /**
     * The WebView inside whichever fragment currently fills the container.
     */
    private static WebView page(MainActivity main) {
        return (WebView) FirstLaunch.shown(main).getView().findViewById(R.id.webView);
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity main = FirstLaunch.run();
        drawer(main).performIdentifierAction(R.id.nav_contactus, 0);
        // The contact page is loaded as HTML data through loadDataWithBaseURL, not as a URL, so
        // the check reads that data.
        assertTrue(shadowOf(page(main)).getLastLoadDataWithBaseURL().data.contains("Event Producers"));
        main.onBackPressed();
        // Back from the contact page returns to the home fragment instead of closing the activity.
        assertTrue(FirstLaunch.shown(main) instanceof HomeScreenFragment);
        drawer(main).performIdentifierAction(R.id.nav_about_event, 0);
        assertTrue(FirstLaunch.shown(main) instanceof SubMenuFragment);
        drawer(main).performIdentifierAction(R.id.nav_social_media, 0);
        assertTrue(FirstLaunch.shown(main) instanceof SocialMediaFragment);
        assertEquals(main.getString(R.string.social_media_url), shadowOf(page(main)).getLastLoadedUrl());
        drawer(main).performIdentifierAction(R.id.saved_list, 0);
        // getNextStartedActivity removes the intent it returns, so the map check below sees only
        // the intent started by the next item.
        assertEquals(SavedList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        drawer(main).performIdentifierAction(R.id.navigation, 0);
        assertEquals(MapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedPageItemAsksForDownloadWhenMissing() throws Exception {
        // The splash drops the DB singleton and raises the first-launch dialog, but no button is
        // clicked here, so no data is downloaded.
        FirstLaunch.splash();
        // The replacement executor drops every task, so no background load that MainActivity
        // starts ever runs, and the stored pages stay absent.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        drawer(main).performIdentifierAction(R.id.nav_coevent1, 0);
        // With nothing stored, this drawer item only shows a toast instead of opening a page.
        assertEquals("Please download data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFromAPushedPageLeavesIt() {
        // The WEB_VIEW extra makes this MainActivity a pushed page. Back must finish it rather
        // than go to a home fragment.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("WEB_VIEW", "<p>Hi</p>");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, page).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
