package selvivik.myworldofexpo.root.acrexindia;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Plays a phone with Play Services: enabled by a test's @Config(shadows = ShadowPlayServicesUtil.class). */
@Implements(GooglePlayServicesUtil.class)
public class ShadowPlayServicesUtil {
    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
