/*
 * Single-method callback that hands a Bitmap to whoever implements it.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.interfaces;

import android.graphics.Bitmap;

public interface ImageDownloadListener {
    void onImageDownload(Bitmap resource);
}
