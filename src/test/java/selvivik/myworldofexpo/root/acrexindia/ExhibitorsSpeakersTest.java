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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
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

/** Jobs 7 to 12: exhibitors, speakers, My Show and notes, after a first launch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesUtil.class)
public class ExhibitorsSpeakersTest {
    MainActivity main;

    @Before
    public void firstLaunch() throws Exception {
        main = FirstLaunch.run();
    }

    /** Picks a drawer item, then taps the row of the list it shows. */
    private Fragment open(int item, int list, int row) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return tap(list, row);
    }

    private Fragment tap(int list, int row) {
        FirstLaunch.shown(main);
        RecyclerView view = main.findViewById(list);
        view.scrollToPosition(row);
        FirstLaunch.shown(main);
        FirstLaunch.tap(view, view.getLayoutManager().findViewByPosition(row));
        return FirstLaunch.shown(main);
    }

    private List<String> rows(int list, int text) {
        FirstLaunch.shown(main);
        RecyclerView view = main.findViewById(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            names.add(((TextView) view.getChildAt(i).findViewById(text)).getText().toString());
        }
        return names;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Clicks "add notes", types the note and saves it. */
    private void addNote(int button, String note) {
        main.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.addNOte_edit)).setText(note);
        dialog.findViewById(R.id.btn_add_note).performClick();
    }

    /** The read-only note shown for a row of My notes. */
    private EditText note(int row) {
        open(R.id.nav_my_show, R.id.myshow_recycler_view, row);
        tap(R.id.mynote_recycler_view, 0);
        return ShadowDialog.getLatestDialog().findViewById(R.id.addNOte_edit);
    }

    @Test
    public void exhibitorsAreListedFilteredByLetterAndCategoryAndOpened() {
        int list = R.id.exhibitor_rec_Layout_productwise, name = R.id.textExhibitorName;
        assertTrue(open(R.id.nav_exhibitot, R.id.my_recycler_view, 1) instanceof ExhibitorListProductwiseFragment);
        assertEquals("[Arctic Pumps Ltd, Blue Valve Co, Chillwell Industries, Delta Flow Systems]", rows(list, name).toString());
        tap(R.id.exhibitor_alpha_layout_productwise, 2);
        assertEquals("[Blue Valve Co]", rows(list, name).toString());

        main.findViewById(R.id.tv_productwise_search).performClick();
        ListView categories = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int pumps = 0;
        while (!"Pumps".equals(categories.getAdapter().getItem(pumps))) {
            pumps++;
        }
        categories.performItemClick(null, pumps, pumps);
        assertEquals("[Arctic Pumps Ltd, Delta Flow Systems]", rows(list, name).toString());
        assertEquals("Pumps", text(R.id.tv_productwise_search));

        assertTrue(tap(list, 1) instanceof ExhibitorDetailFragment);
        assertEquals("Delta Flow Systems", text(R.id.DetExhibitorName));
        assertEquals("D21", text(R.id.DetExhStand));
        assertEquals("Hall 3", text(R.id.DetExhWebsite));
        assertEquals("Germany", text(R.id.DetExhAddress));
    }

    @Test
    public void exhibitorRatingTickAndNoteShowInMyShow() {
        open(R.id.nav_exhibitot, R.id.my_recycler_view, 1);
        tap(R.id.exhibitor_rec_Layout_productwise, 2);
        ((RatingBar) main.findViewById(R.id.fav_exhibitor)).setRating(4);
        main.findViewById(R.id.visited_Exhibitor).performClick();
        addNote(R.id.tv_add_notes, "Ask for the chiller prices");

        main.findViewById(R.id.tv_make_appoinment).performClick();
        WebView page = FirstLaunch.shown(main).getView().findViewById(R.id.webView);
        assertEquals("http://test7.expo-portal.example/ContactExhibitor.aspx?ExhId=103", shadowOf(page).getLastLoadedUrl());

        for (int row : new int[]{3, 4, 6}) {
            open(R.id.nav_my_show, R.id.myshow_recycler_view, row);
            List<String> names = rows(R.id.exhibitor_rec_Layout_productwise, R.id.textExhibitorName);
            assertEquals(row == 6 ? 4 : 1, names.size());
            assertEquals("Chillwell Industries", names.get(row == 6 ? 2 : 0));
        }
        open(R.id.nav_my_show, R.id.myshow_recycler_view, 5);
        assertEquals("[Chillwell Industries]", rows(R.id.mynote_recycler_view, R.id.myshow_row_text).toString());
        EditText note = note(5);
        assertEquals("Ask for the chiller prices", note.getText().toString());
        assertFalse(note.isEnabled());
    }

    @Test
    public void speakersAreListedAndRatingTickAndNoteAreSaved() {
        assertTrue(open(R.id.nav_visitior, R.id.my_recycler_view, 1) instanceof SpeakerListFragment);
        assertEquals("[Anita Rao, Bruno Keller, Chen Li]", rows(R.id.speaker_recycler_view, R.id.textSpeakerName).toString());
        assertEquals("Energy Consultant", rows(R.id.speaker_recycler_view, R.id.textSpeakerJob).get(1));
        android.widget.ImageView photo = main.findViewById(R.id.imageSpeaker);
        for (int i = 0; i < 40 && photo.getDrawable() == null; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); try { Thread.sleep(50);} catch (Exception e) {} }
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap();
        System.out.println("DBG " + b.getWidth() + "x" + b.getHeight() + " " + Integer.toHexString(b.getPixel(0, 0)) + " " + Integer.toHexString(b.getPixel(b.getWidth()/2, b.getHeight()/2)));

        assertTrue(tap(R.id.speaker_recycler_view, 1) instanceof SpeakerDetailFragment);
        assertEquals("Bruno Keller", text(R.id.DetspeakerName));
        assertEquals("Energy Consultant", text(R.id.DetspeakerJob));
        ((RatingBar) main.findViewById(R.id.fav_speaker)).setRating(5);
        main.findViewById(R.id.vis_speaker).performClick();
        addNote(R.id.tv_spk_addnote, "Slides on heat pumps");

        assertEquals("Bruno Keller", DBHelper.getInstance(main).getAllVisSpeakerData("vis_speaker").get(0).getSpeakerName());
        open(R.id.nav_my_show, R.id.myshow_recycler_view, 1);
        assertEquals("[Bruno Keller]", rows(R.id.speaker_recycler_view, R.id.textSpeakerName).toString());
        open(R.id.nav_my_show, R.id.myshow_recycler_view, 2);
        assertEquals("[Bruno Keller]", rows(R.id.mynote_recycler_view, R.id.myshow_row_text).toString());
        assertEquals("Slides on heat pumps", note(2).getText().toString());
    }

    @Test
    public void myShowListsNotificationsAndOffersToMakeNotes() {
        DBHelper.getInstance(main).addNotifications(new AppNotification("Hall 2 opens", "short", "<p>Hall 2 opens at ten.</p>"));
        assertTrue(open(R.id.nav_my_show, R.id.myshow_recycler_view, 0) instanceof MyMessagesFragment);
        assertEquals("[Hall 2 opens]", rows(R.id.messages_recycler_view, R.id.myshow_row_text).toString());
        WebView page = tap(R.id.messages_recycler_view, 0).getView().findViewById(R.id.webView);
        assertEquals("<p>Hall 2 opens at ten.</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);

        open(R.id.nav_my_show, R.id.myshow_recycler_view, 2);
        FirstLaunch.clickDialog(android.app.AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, rows(R.id.speaker_recycler_view, R.id.textSpeakerName).size());
        open(R.id.nav_my_show, R.id.myshow_recycler_view, 5);
        FirstLaunch.clickDialog(android.app.AlertDialog.BUTTON_POSITIVE);
        assertEquals(4, rows(R.id.exhibitor_rec_Layout_productwise, R.id.textExhibitorName).size());
    }
}
