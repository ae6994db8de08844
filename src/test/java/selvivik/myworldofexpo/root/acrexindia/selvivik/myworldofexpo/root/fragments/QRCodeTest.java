/*
 * Covers the stored QR code list and its scanner through Robolectric. A scan writes a PNG of a
 * generated QR code to a temporary file and puts its path in the camera.image system property,
 * which CameraSource.start decodes and hands to the detector. The scanned text is then checked in
 * DBHelper and as the list's first row. Sharing is checked through the chooser intent the activity
 * starts.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import selvivik.myworldofexpo.root.acrexindia.FirstLaunch;
import selvivik.myworldofexpo.root.acrexindia.MainActivity;
import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.ShadowPlayServicesUtil;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.QrCodeDataEntity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesUtil.class)
public class QRCodeTest {

    /**
     * Holds the PNG files that scan writes; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The drawer's "QR Codes": the list of stored codes. */
    private static Fragment list(MainActivity main) {
        // The drawer's handler is called with the menu item directly rather than through a tap on
        // the drawer.
        NavigationView drawer = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_qr_code));
        return FirstLaunch.shown(main);
    }

    private static String row(Fragment list, int position) {
        RecyclerView rows = list.getView().findViewById(R.id.qrcode_recycler_view);
        // Reads the title of the row laid out at that child position, so the position counts only
        // rows that have views.
        return ((TextView) rows.getChildAt(position).findViewById(R.id.myshow_row_text)).getText().toString();
    }

    /** Points the camera at an image of the text's QR code (a blank one for null), scans from the list. */
    private Fragment scan(MainActivity main, String text) throws Exception {
        // A null text still needs valid input to encode, so "x" is encoded, but the loop below
        // then paints every pixel white and leaves a frame with no code in it.
        BitMatrix code = new QRCodeWriter().encode(text == null ? "x" : text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Black (0) where the matrix bit is set and white elsewhere; encoding at 200 × 200
                // gives one matrix cell per image pixel.
                image.setRGB(x, y, text != null && code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        System.setProperty("camera.image", file.getPath());
        // The save_qrcode button on the list opens the scanner, whose camera_view is read next.
        FirstLaunch.shown(main).getView().findViewById(R.id.save_qrcode).performClick();
        SurfaceView camera = FirstLaunch.shown(main).getView().findViewById(R.id.camera_view);
        // The fake surface holder never creates a surface on its own, so each registered
        // callback's surfaceCreated is called by hand to give the scanner a ready surface.
        for (SurfaceHolder.Callback callback : shadowOf(camera).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(camera.getHolder());
        }
        return FirstLaunch.shown(main);
    }

    @Test
    public void scanStoresAndListsTheCode() throws Exception {
        MainActivity main = FirstLaunch.run();
        list(main);
        // The blank frame yields no code, so the scanner stays shown and nothing is stored.
        assertTrue(scan(main, null) instanceof QRScanFragment);
        assertEquals(0, DBHelper.getInstance(main).getAllQrCode().size());

        main.onBackPressed();
        // After a readable code the list is shown again, with the new title both in the database
        // and in row 0.
        Fragment shown = scan(main, "Stand B12");
        assertTrue(shown instanceof QRFragment);
        assertEquals("Stand B12", DBHelper.getInstance(main).getAllQrCode().get(0).getmTitle());
        assertEquals("Stand B12", row(shown, 0));
        main.onBackPressed();
        // Back from that list still lands on a QRFragment, not on the scanner.
        assertTrue(FirstLaunch.shown(main) instanceof QRFragment);
    }

    @Test
    public void sharesOneCodeOrAll() throws Exception {
        MainActivity main = FirstLaunch.run();
        list(main).getView().findViewById(R.id.btnsharealldata).performClick();
        // Sharing everything with no stored codes only shows a toast.
        assertEquals("Please scan QR Code", ShadowToast.getTextOfLatestToast());

        DBHelper.getInstance(main).addQrCode(new QrCodeDataEntity("Stand B12", "d"));
        DBHelper.getInstance(main).addQrCode(new QrCodeDataEntity("Hall 7", "d"));
        // The list is reopened so that it reads the two rows just added.
        Fragment shown = list(main);
        RecyclerView rows = shown.getView().findViewById(R.id.qrcode_recycler_view);
        FirstLaunch.tap(rows, rows.getChildAt(0));
        // Sharing one row sends its title in upper case; sharing all sends every title followed by
        // a newline, in the order the codes were added.
        assertEquals("STAND B12", shared(main));
        shown.getView().findViewById(R.id.btnsharealldata).performClick();
        assertEquals("Stand B12\nHall 7\n", shared(main));
    }

    private static String shared(MainActivity main) {
        // The started activity is a chooser, and the shared text lives on the intent wrapped in
        // its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }
}
