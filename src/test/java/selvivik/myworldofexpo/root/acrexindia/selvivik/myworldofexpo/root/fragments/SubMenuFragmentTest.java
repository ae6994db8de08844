/*
 * Checks the About Event screen opened from the drawer. Each of its rows either loads a stored
 * page into the WebView or opens a screen of its own, and a heading with children opens a
 * SubSubFragment that lists them.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import selvivik.myworldofexpo.root.acrexindia.FirstLaunch;
import selvivik.myworldofexpo.root.acrexindia.MainActivity;
import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.ShadowPlayServicesUtil;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesUtil.class)
public class SubMenuFragmentTest {

    /** Opens About Event from the drawer (headings: About the Event, Event Highlights, Venue Direction). */
    private static MainActivity aboutEvent() throws Exception {
        MainActivity main = FirstLaunch.run();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_about_event, 0);
        FirstLaunch.shown(main);
        return main;
    }

    private static void tapRow(MainActivity main, int row) {
        RecyclerView list = (RecyclerView) FirstLaunch.shown(main).getView().findViewById(R.id.my_recycler_view);
        FirstLaunch.tap(list, list.getChildAt(row));
    }

    private static String pageText(MainActivity main) {
        WebView page = (WebView) FirstLaunch.shown(main).getView().findViewById(R.id.webView);
        // Returns the HTML passed to the last loadDataWithBaseURL call, so a page loaded by URL
        // would not be seen here.
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void leavesOpenTheirStoredPageOrTheirScreenById() throws Exception {
        MainActivity main = aboutEvent();
        tapRow(main, 0);
        // Row 0, About the Event, is a leaf whose page contains "Three days"; row 2, Venue
        // Direction, opens its own fragment rather than a page.
        assertTrue(pageText(main).contains("Three days"));
        main.onBackPressed();
        tapRow(main, 2);
        assertTrue(FirstLaunch.shown(main) instanceof VenuDirectionFragment);
    }

    @Test
    public void headingWithChildrenOpensSubSubFragment() throws Exception {
        MainActivity main = aboutEvent();
        tapRow(main, 1);
        assertTrue(FirstLaunch.shown(main) instanceof SubSubFragment);
        RecyclerView list = (RecyclerView) FirstLaunch.shown(main).getView().findViewById(R.id.my_recycler_view);
        // Event Highlights has two children, and row 1 of that sub-list loads the page holding
        // "Awards night".
        assertEquals(2, list.getAdapter().getItemCount());
        tapRow(main, 1);
        assertTrue(pageText(main).contains("Awards night"));
    }
}
