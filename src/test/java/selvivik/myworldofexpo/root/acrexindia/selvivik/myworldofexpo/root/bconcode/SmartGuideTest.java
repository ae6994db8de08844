/*
 * Tests the machine guide. MainActivity2 checks permission, Bluetooth and GPS, then asks for
 * visitor details. It then detects beacons and pops up the tagged machine, from which the visitor
 * can share contact details, save the machine or open ViewMachineDetail. The beacons the scanner
 * hears are read from a text file: guide() puts its path in the "beacons.file" system property,
 * and beacons() rewrites that file mid-test. Real sleeps give the scanning thread time to pick up
 * changes. Dialogs are found through ShadowDialog and polled with waitUntil, and shared contacts
 * are checked against the file MachineApi.CONTACTS.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import stubserver.MachineApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SmartGuideTest {
    /**
     * Prefix of a beacon line. Appending minor and metres, as in TAG + "101,1.5", gives a beacon
     * whose minor matches machine 101.
     */
    private static final String TAG = "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6,1,";
    /**
     * The dialog message the tests expect after a successful share.
     */
    private static final String SHARED = "Your details have been shared with Cool Air Systems.";
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Radio and GPS states and the beacon file are set before the activity is built, because its
     * checks run during setup.
     */
    private MainActivity2 guide(boolean bluetooth, boolean gps, String beacons) throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        File file = File.createTempFile("beacons", ".txt");
        Files.write(file.toPath(), beacons.getBytes());
        // The property is JVM-wide, so each call points the scanner at the newest file.
        System.setProperty("beacons.file", file.getPath());
        return Robolectric.setupActivity(MainActivity2.class);
    }

    /**
     * Grants location and calling, and stores the visitor details that share() expects to find in
     * the server's record.
     */
    private void visitor() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        String[] kv = {"name", "Ann Lee", "email", "ann+expo@example.com", "cell", "5550101", "occupation", "Consultant"};
        // kv holds key and value pairs, so the loop steps by two.
        for (int i = 0; i < kv.length; i += 2) {
            CM.setSp(app, kv[i], kv[i + 1]);
        }
    }

    private ViewMachineDetail detail() throws Exception {
        ViewMachineDetail detail = Robolectric.buildActivity(ViewMachineDetail.class,
                new Intent(app, ViewMachineDetail.class).putExtra("MachineID", "101")).setup().get();
        // An empty machine name means the details have not yet come back from the server.
        waitUntil(() -> text(detail.findViewById(R.id.txtMachineName)).length() > 0);
        return detail;
    }

    /** The beacons that the scanner hears from now on. */
    private static void beacons(String lines) throws Exception {
        // Works only after guide() has set the property.
        Files.write(Paths.get(System.getProperty("beacons.file")), lines.getBytes());
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms of real time for background threads and idles 100 ms of looper
        // time. After 1000 rounds, about 10 s real and 100 s simulated, the assertion fails.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 1000);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static Dialog dialogWith(int id) throws InterruptedException {
        // A dialog counts only once it is showing and holds the wanted view. This is what tells
        // the form, the popup and the progress dialogs apart.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a dialog's button: the message of the dialog that answers. */
    private static String click(Dialog dialog, int id) throws InterruptedException {
        // Pending UI work runs first, so the click lands on a settled dialog.
        ShadowLooper.idleMainLooper();
        dialog.findViewById(id).performClick();
        // A ProgressDialog means the request is still running; the answer is the next dialog with
        // a visible message.
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && message().length() > 0);
        return message();
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = dialog.findViewById(android.R.id.message);
        // Returns empty while the latest dialog is hidden or has no message view, which keeps
        // waitUntil polling.
        return dialog.isShowing() && message != null ? text(message) : "";
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Intent next(Activity activity, Class<?> opened) {
        // Takes the intent off Robolectric's queue, so each started activity is checked once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Sends a note from the share dialog; the server records it with the visitor's details. */
    private static void share() throws Exception {
        Dialog dialog = dialogWith(R.id.btn_send);
        // The nanoTime suffix makes the note unique, so the contains check below cannot match a
        // line left by an earlier share.
        String note = "note & " + System.nanoTime();
        ((EditText) dialog.findViewById(R.id.add_notes)).setText(note);
        assertEquals(SHARED, click(dialog, R.id.btn_send));
        // One line per share: machine id, name, email, cell, occupation and note, joined by '|'.
        assertTrue(Files.readAllLines(MachineApi.CONTACTS.toPath()).contains("101|Ann Lee|ann+expo@example.com|5550101|Consultant|" + note));
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // A RecyclerView creates view holders only during layout. Measuring it and laying it out
        // at 1000 by 1000 makes the first rows exist for findViewHolderForAdapterPosition.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 1000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void permissionThenBluetoothThenGpsChecks() throws Exception {
        MainActivity2 guide = guide(false, false, "");
        // With nothing granted, the first permission requested is fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(guide).getLastRequestedPermission().requestedPermissions[0]);
        // Result -1 is PERMISSION_DENIED and brings no dialog; result 0 below is
        // PERMISSION_GRANTED and leads to the Bluetooth dialog.
        guide.onRequestPermissionsResult(200, new String[0], new int[]{-1});
        assertNull(ShadowDialog.getLatestDialog());
        guide.onRequestPermissionsResult(200, new String[0], new int[]{0});
        dialogWith(R.id.btn_btSetting).findViewById(R.id.btn_btSetting).performClick();
        Intent settings = shadowOf(guide).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, settings.getAction());
        // Bluetooth is switched on before the settings screen reports back, so the result handler
        // moves on to the GPS check, and GPS is off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(guide).receiveResult(settings, Activity.RESULT_OK, null);
        dialogWith(R.id.btn_locationSetting);
    }

    @Test
    public void visitorFormChecksEachFieldThenStoresIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        guide(true, true, "");
        Dialog form = dialogWith(R.id.btn_submit);
        // Validation goes field by field: name first, then the email format, then occupation.
        assertEquals("Name is required.", click(form, R.id.btn_submit));
        ((EditText) form.findViewById(R.id.edt_username)).setText("Ann ");
        ((EditText) form.findViewById(R.id.edt_email)).setText("ann@");
        assertEquals("Please enter a valid email address.", click(form, R.id.btn_submit));
        ((EditText) form.findViewById(R.id.edt_email)).setText("ann@example.com");
        ((EditText) form.findViewById(R.id.edt_cell)).setText("5550101");
        assertEquals("Occupation is required.", click(form, R.id.btn_submit));
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(1);
        click(form, R.id.btn_submit);
        // The trailing space typed after "Ann" is gone from the stored name, and spinner position
        // 1 is stored as "Consultant".
        assertEquals("Ann|ann@example.com|5550101|Consultant", CM.getSp(app, "name", "") + "|" + CM.getSp(app, "email", "")
                + "|" + CM.getSp(app, "cell", "") + "|" + CM.getSp(app, "occupation", ""));
        // no beacon in range at submit; one that comes later is found by the next detection
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        beacons(TAG + "101,1.5");
        // Real time for the scanning thread to reread the file and detect the beacon that arrived
        // after submit.
        Thread.sleep(10000);
        dialogWith(R.id.btn_openDetail);
    }

    @Test
    public void taggedBeaconPopsItsMachineUpToShareSaveAndOpen() throws Exception {
        visitor();
        MainActivity2 guide = guide(true, true, TAG + "101,1.5");
        Dialog popup = dialogWith(R.id.btn_openDetail);
        // The popup's texts come from the server's record for machine 101.
        assertEquals("Cool Air Systems|Screw Chiller SC-200|Water-cooled chiller", text(popup.findViewById(R.id.txt_mCompanyName))
                + "|" + text(popup.findViewById(R.id.txt_machineName)) + "|" + text(popup.findViewById(R.id.txt_machineType)));
        popup.findViewById(R.id.img_machineShareContact).performClick();
        share();
        popup.findViewById(R.id.img_machineSave).performClick();
        // After not interested, the same beacon is still in range and raises a new popup, a
        // different dialog from this one.
        popup.findViewById(R.id.btn_notIntereseted).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != popup && ShadowDialog.getLatestDialog().findViewById(R.id.btn_openDetail) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_openDetail).performClick();
        assertEquals("101", next(guide, ViewMachineDetail.class).getStringExtra("MachineID"));

        // The machine saved from the popup appears as the first saved row and opens the same
        // detail.
        SavedList saved = Robolectric.setupActivity(SavedList.class);
        View row = row(saved, R.id.save_list, 0);
        assertEquals("Screw Chiller SC-200", text(row.findViewById(R.id.m_name)));
        row.performClick();
        assertEquals("101", next(saved, ViewMachineDetail.class).getStringExtra("MachineID"));
    }

    @Test
    public void untaggedBeaconPopsNothingUp() throws Exception {
        visitor();
        guide(true, true, TAG + "999,0.5");
        // Beacon 999 is not tagged: detection ends with its progress dialog dismissed, and after
        // idling no popup has replaced it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        beacons(TAG + "101,1.5");
        Thread.sleep(10000);
        dialogWith(R.id.btn_openDetail);
    }

    @Test
    public void offlineMessageReadThenDetectsAgain() throws Exception {
        visitor();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // There is no active network while the guide starts, so detection reports the missing
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        guide(true, true, TAG + "101,1.5");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && message().equals("Please connect to Internet"));
        shadowOf(cm).setActiveNetworkInfo(online);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Thread.sleep(10000);
        dialogWith(R.id.btn_openDetail);
    }

    @Test
    public void notInterestedAfterWalkingAwayPopsNothingUp() throws Exception {
        visitor();
        guide(true, true, TAG + "101,1.5");
        Dialog popup = dialogWith(R.id.btn_notIntereseted);
        // The beacon leaves range before not interested is pressed. Three seconds later, the
        // latest dialog is still the old popup.
        beacons("");
        popup.findViewById(R.id.btn_notIntereseted).performClick();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void detailShowsTheMachineWithReadMoreImagesAndVideo() throws Exception {
        ViewMachineDetail detail = detail();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txtReadMore).getVisibility());
        detail.findViewById(R.id.txtReadMore).performClick();
        // Read more hands the full description text to ViewReadMore.
        assertTrue(next(detail, ViewReadMore.class).getStringExtra("READMORE").contains("two independent circuits"));

        row(detail, R.id.rv_machine_images, 1).performClick();
        Intent images = next(detail, ViewImageSlider.class);
        // The slider gets the image names and the machine's image directory, and opens on the
        // tapped image, index 1.
        assertEquals("[cover.png, side.png] http://machine-api.example/machines/101/",
                images.getStringArrayListExtra("IMAGES") + " " + images.getStringExtra("IMAGEDIR"));
        ViewPager pager = Robolectric.buildActivity(ViewImageSlider.class, images).setup().get().findViewById(R.id.slider_vpImage);
        assertEquals(1, pager.getCurrentItem());

        row(detail, R.id.rv_machine_videos, 0).performClick();
        WebView video = Robolectric.buildActivity(ViewVideoGallery.class, next(detail, ViewVideoGallery.class)).setup().get().findViewById(R.id.wv_video);
        // The video row opens an embed URL in the gallery's WebView.
        assertEquals("https://www.youtube.com/embed/SC200demo01", shadowOf(video).getLastLoadedUrl());
    }

    @Test
    public void detailFabSharesSavesAndCalls() throws Exception {
        visitor();
        ViewMachineDetail detail = detail();
        // Each action sits behind the main FAB, so the FAB is opened before every choice.
        detail.findViewById(R.id.fab).performClick();
        detail.findViewById(R.id.fab_share_contact).performClick();
        share();
        detail.findViewById(R.id.fab).performClick();
        detail.findViewById(R.id.fab_save).performClick();
        // The saved machine is read back through a new DBHelper on the app's database.
        assertEquals("Cool Air Systems", new DBHelper(app).getMachineData().get(0).getCompanyName());
        detail.findViewById(R.id.fab).performClick();
        detail.findViewById(R.id.fab_call).performClick();
        assertEquals("tel:+10000000101", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void detailCallsBelowApi23WithoutAsking() throws Exception {
        ViewMachineDetail detail = detail();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 22 so the call takes the path without a runtime permission check;
        // CALL_PHONE is not granted in this test. The finally block restores it, because the
        // static field keeps its value for later code in this JVM.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            detail.findViewById(R.id.fab_call).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("tel:+10000000101", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void detailThatDidNotLoadStillSharesAndCallsNothing() throws Exception {
        visitor();
        ViewMachineDetail detail = Robolectric.buildActivity(ViewMachineDetail.class,
                new Intent(app, ViewMachineDetail.class).putExtra("MachineID", "999")).setup().get();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        detail.findViewById(R.id.fab_share_contact).performClick();
        // Sharing still opens the dialog, but the reply is an error message instead of the shared
        // confirmation.
        assertEquals("No such machine.", click(dialogWith(R.id.btn_send), R.id.btn_send));
        detail.findViewById(R.id.fab_call).performClick();
        // With no machine loaded, the call button starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
