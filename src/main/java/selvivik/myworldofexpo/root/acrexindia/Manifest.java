/*
 * Defines string constants naming two permissions: one app-specific message permission and the
 * platform camera permission.
 */
package selvivik.myworldofexpo.root.acrexindia;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "selvivik.myworldofexpo.root.acrexindia.permission.C2D_MESSAGE";
        public static final String CAMERA = "android.permission.CAMERA";
    }
}
