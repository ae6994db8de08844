/*
 * Starts the app the way a phone's launcher does and records its first screen. Once the local stub
 * server is up, SplashActivity is built from the package's own launch intent. The main looper is
 * then idled past the splash delay, and the title and message of the dialog showing at that point
 * are printed. The activity window and the dialog window are then painted into one bitmap, with
 * the dialog centred over the screen, and written out as a PNG. NATIVE graphics mode is what lets
 * draw() put real pixels into that bitmap.
 */
package selvivik.myworldofexpo.root.acrexindia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The app's start, hosted by Robolectric: brings up the stand-in server of stubs/, starts the
 * launcher's activity as a phone's launcher would, runs past the splash delay, prints what the
 * screen shows and saves it as target/launch.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Six seconds rather than five gives a margin over the five-second splash delay, so the
        // dialog exists when it is read below.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        System.out.println("title:   " + shadowOf((android.app.AlertDialog) dialog).getTitle());
        System.out.println("message: " + shadowOf((android.app.AlertDialog) dialog).getMessage());

        View screen = splash.getWindow().getDecorView();
        View box = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // The dialog has its own decor view, so screen.draw does not include it and it is painted
        // separately. Example: a 480-pixel-wide screen and a 400-pixel-wide dialog shift the
        // dialog right by (480 - 400) / 2 = 40 pixels.
        canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
        box.draw(canvas);
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream cannot open.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen:  target/launch.png");
    }
}
