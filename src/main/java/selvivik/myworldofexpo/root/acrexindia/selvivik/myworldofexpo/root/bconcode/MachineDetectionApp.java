/*
 * Application subclass that starts the Kontakt SDK once, when the process starts, before any
 * activity is created.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import android.app.Application;

import com.kontakt.sdk.android.common.KontaktSDK;

public class MachineDetectionApp  extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        KontaktSDK.initialize(this);
    }
}
