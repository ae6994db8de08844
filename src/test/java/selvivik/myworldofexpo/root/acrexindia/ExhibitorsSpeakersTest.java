/*
 * Robolectric tests that drive the app after a first launch through its drawer, lists and dialogs,
 * then check what the lists, detail views, web views and database hold. Each test starts from the
 * activity that FirstLaunch.run returns and uses the helpers below. FirstLaunch.shown is called
 * between steps and returns the fragment then shown. My Show rows are used by index: 0 opens
 * messages, 1 and 2 the speaker list and speaker notes, 3 and 4 exhibitor lists, 5 exhibitor notes
 * and 6 an exhibitor list.
 */
package selvivik.myworldofexpo.root.acrexindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments.*;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.AppNotification;

/** Jobs 7 to 12 (exhibitors, speakers, My Show, notes) on the content of a first launch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesUtil.class)
public class ExhibitorsSpeakersTest {
    /**
     * Ids of the exhibitor and speaker lists and of the text view in each row that holds a name.
     */
    static final int EXH = R.id.exhibitor_rec_Layout_productwise, EXH_NAME = R.id.textExhibitorName;
    static final int SPK = R.id.speaker_recycler_view, SPK_NAME = R.id.textSpeakerName;
    /**
     * Ids of the My Show menu, the notes list and the text view in their rows.
     */
    static final int MY_SHOW = R.id.myshow_recycler_view, NOTES = R.id.mynote_recycler_view, ROW = R.id.myshow_row_text;
    MainActivity main;

    @Before
    public void firstLaunch() throws Exception {
        main = FirstLaunch.run();
    }

    /** Picks a drawer item, then taps a row of the list it shows. */
    private Fragment open(int item, int list, int row) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // performIdentifierAction triggers the drawer item as if it were picked; tap then selects
        // the row and returns the fragment it brings up.
        return tap(list, row);
    }

    private Fragment tap(int list, int row) {
        FirstLaunch.shown(main);
        RecyclerView view = main.findViewById(list);
        // scrollToPosition takes effect on the next layout, so the row is looked up only after
        // another shown call.
        view.scrollToPosition(row);
        FirstLaunch.shown(main);
        FirstLaunch.tap(view, view.getLayoutManager().findViewByPosition(row));
        return FirstLaunch.shown(main);
    }

    /** The texts of view {@code text} in the rows of the list. */
    private String rows(int list, int text) {
        FirstLaunch.shown(main);
        RecyclerView view = main.findViewById(list);
        List<CharSequence> texts = new ArrayList<>();
        // Only attached children are read, so the result covers the rows on screen, not the whole
        // adapter.
        for (int i = 0; i < view.getChildCount(); i++) {
            texts.add(((TextView) view.getChildAt(i).findViewById(text)).getText());
        }
        // List.toString gives the bracketed, comma-separated form that the assertions compare.
        return texts.toString();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void addNote(int button, String note) {
        main.findViewById(button).performClick();
        // The latest dialog is the note dialog that the button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.addNOte_edit)).setText(note);
        dialog.findViewById(R.id.btn_add_note).performClick();
    }

    /** The note that My Show's row shows for the first of its notes. */
    private EditText note(int row) {
        open(R.id.nav_my_show, MY_SHOW, row);
        // Taps the first row of the notes list that the My Show row opened.
        tap(NOTES, 0);
        return ShadowDialog.getLatestDialog().findViewById(R.id.addNOte_edit);
    }

    @Test
    public void exhibitorsAreListedFilteredByLetterAndCategoryAndOpened() {
        assertTrue(open(R.id.nav_exhibitot, R.id.my_recycler_view, 1) instanceof ExhibitorListProductwiseFragment);
        assertEquals("[Arctic Pumps Ltd, Blue Valve Co, Chillwell Industries, Delta Flow Systems]", rows(EXH, EXH_NAME));
        // Tapping letter row 2 narrows the list to one exhibitor.
        tap(R.id.exhibitor_alpha_layout_productwise, 2);
        assertEquals("[Blue Valve Co]", rows(EXH, EXH_NAME));

        main.findViewById(R.id.tv_productwise_search).performClick();
        ListView categories = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int pumps = 0;
        // The category order is not assumed: the loop finds the index of the Pumps entry, so the
        // content must contain that category.
        while (!"Pumps".equals(categories.getAdapter().getItem(pumps))) {
            pumps++;
        }
        categories.performItemClick(null, pumps, pumps);
        assertEquals("[Arctic Pumps Ltd, Delta Flow Systems]", rows(EXH, EXH_NAME));

        // Row 1 of the filtered two-row list is opened, not row 1 of the full list.
        assertTrue(tap(EXH, 1) instanceof ExhibitorDetailFragment);
        assertEquals("Delta Flow Systems D21 Hall 3 Germany", text(R.id.DetExhibitorName) + " " + text(R.id.DetExhStand)
                + " " + text(R.id.DetExhWebsite) + " " + text(R.id.DetExhAddress));
        WebView profile = main.findViewById(R.id.DetExhDesc);
        // The profile goes into the web view as HTML data, not as an address, so the shadow's last
        // loadDataWithBaseURL call is checked.
        assertEquals("Delta Flow Systems makes pumps, valves.", shadowOf(profile).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void searchLabelAndLettersWorkInEveryMode() {
        open(R.id.nav_exhibitot, R.id.my_recycler_view, 1);
        main.findViewById(R.id.tv_productwise_search).performClick();
        ShadowDialog.getLatestDialog().cancel();
        assertEquals("[Arctic Pumps Ltd, Blue Valve Co, Chillwell Industries, Delta Flow Systems]", rows(EXH, EXH_NAME));
        // The letter filter and the category dialog are checked again on the exhibitor lists that
        // My Show rows 3 and 4 open.
        open(R.id.nav_my_show, MY_SHOW, 3);
        tap(R.id.exhibitor_alpha_layout_productwise, 2);
        assertEquals("[Blue Valve Co]", rows(EXH, EXH_NAME));
        open(R.id.nav_my_show, MY_SHOW, 4);
        main.findViewById(R.id.tv_productwise_search).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void productSuggestionsFollowTheirFilter() throws Exception {
        open(R.id.nav_exhibitot, R.id.my_recycler_view, 1);
        ArrayAdapter<?> products = (ArrayAdapter<?>) ((Spinner) main.findViewById(R.id.spinnerstate)).getAdapter();
        int[] found = {-1};
        // The filter reports its count to the callback asynchronously; found holds -1 until then.
        products.getFilter().filter("Pumps", count -> found[0] = count);
        // Polls at most 100 times with 20 ms sleeps, about two seconds, calling shown so the
        // result can be delivered.
        for (int i = 0; i < 100 && found[0] < 0; i++) {
            Thread.sleep(20);
            FirstLaunch.shown(main);
        }
        // The spinner's adapter must now hold exactly the count that the filter reported.
        assertEquals(found[0], products.getCount());
    }

    @Test
    public void exhibitorRatingTickAndNoteShowInMyShow() {
        open(R.id.nav_exhibitot, R.id.my_recycler_view, 1);
        tap(EXH, 2);
        ((RatingBar) main.findViewById(R.id.fav_exhibitor)).setRating(4);
        main.findViewById(R.id.visited_Exhibitor).performClick();
        addNote(R.id.tv_add_notes, "Ask for the chiller prices");
        main.findViewById(R.id.tv_make_appoinment).performClick();
        WebView page = FirstLaunch.shown(main).getView().findViewById(R.id.webView);
        // The appointment page is loaded as an address carrying this exhibitor's id, not as HTML.
        assertEquals("http://test7.expo-portal.example/ContactExhibitor.aspx?ExhId=103", shadowOf(page).getLastLoadedUrl());

        // My Show rows 3, 4 and 5 each list the one exhibitor that was rated, ticked and given a
        // note.
        open(R.id.nav_my_show, MY_SHOW, 3);
        assertEquals("[Chillwell Industries]", rows(EXH, EXH_NAME));
        open(R.id.nav_my_show, MY_SHOW, 4);
        assertEquals("[Chillwell Industries]", rows(EXH, EXH_NAME));
        open(R.id.nav_my_show, MY_SHOW, 5);
        assertEquals("[Chillwell Industries]", rows(NOTES, ROW));
        EditText note = note(5);
        assertEquals("Ask for the chiller prices", note.getText().toString());
        // A note opened from My Show appears disabled, so it can be read there but not edited.
        assertFalse(note.isEnabled());
    }

    @Test
    public void speakersAreListedAndRatingTickAndNoteAreSaved() {
        assertTrue(open(R.id.nav_visitior, R.id.my_recycler_view, 1) instanceof SpeakerListFragment);
        assertEquals("[Anita Rao, Bruno Keller, Chen Li]", rows(SPK, SPK_NAME));
        assertEquals("[Chief Engineer, Energy Consultant, Head of Research]", rows(SPK, R.id.textSpeakerJob));

        assertTrue(tap(SPK, 1) instanceof SpeakerDetailFragment);
        assertEquals("Bruno Keller Energy Consultant", text(R.id.DetspeakerName) + " " + text(R.id.DetspeakerJob));
        WebView bio = main.findViewById(R.id.DetSpeakerBioWeb);
        assertEquals("<p>Energy Consultant of Keller Partners.</p>", shadowOf(bio).getLastLoadDataWithBaseURL().data);
        ((RatingBar) main.findViewById(R.id.fav_speaker)).setRating(5);
        main.findViewById(R.id.vis_speaker).performClick();
        addNote(R.id.tv_spk_addnote, "Slides on heat pumps");

        // Checks the database directly: the first entry of the vis_speaker table is the ticked
        // speaker.
        assertEquals("Bruno Keller", DBHelper.getInstance(main).getAllVisSpeakerData("vis_speaker").get(0).getSpeakerName());
        open(R.id.nav_my_show, MY_SHOW, 1);
        assertEquals("[Bruno Keller]", rows(SPK, SPK_NAME));
        open(R.id.nav_my_show, MY_SHOW, 2);
        assertEquals("[Bruno Keller]", rows(NOTES, ROW));
        assertEquals("Slides on heat pumps", note(2).getText().toString());
    }

    @Test
    public void myShowListsNotificationsAndOffersToMakeNotes() {
        // Adds a notification straight to the database, so the messages list has one row.
        DBHelper.getInstance(main).addNotifications(new AppNotification("Hall 2 opens", "short", "<p>At ten.</p>"));
        assertTrue(open(R.id.nav_my_show, MY_SHOW, 0) instanceof MyMessagesFragment);
        assertEquals("[Hall 2 opens]", rows(R.id.messages_recycler_view, ROW));
        WebView page = tap(R.id.messages_recycler_view, 0).getView().findViewById(R.id.webView);
        assertEquals("<p>At ten.</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);

        open(R.id.nav_my_show, MY_SHOW, 2);
        // With no speaker notes saved, row 2 shows a dialog whose positive button opens the full
        // speaker list.
        FirstLaunch.clickDialog(android.app.AlertDialog.BUTTON_POSITIVE);
        assertEquals("[Anita Rao, Bruno Keller, Chen Li]", rows(SPK, SPK_NAME));
        open(R.id.nav_my_show, MY_SHOW, 5);
        // Likewise, with no exhibitor notes saved, the dialog's positive button opens the
        // exhibitor list.
        FirstLaunch.clickDialog(android.app.AlertDialog.BUTTON_POSITIVE);
        assertTrue(FirstLaunch.shown(main) instanceof ExhibitorListProductwiseFragment);
        assertTrue(open(R.id.nav_my_show, MY_SHOW, 6) instanceof ExhibitorListProductwiseFragment);
    }
}
