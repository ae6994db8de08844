package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.custome.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for region decoders, which decode parts of an image.
 */
public interface ImageRegionDecoder {
    /**
     * Initialise the decoder for the given image.
     * @param context Application context.
     * @param uri URI of an image, in a format which this decoder supports.
     * @return dimensions of the image.
     * @throws Exception if initialisation fails.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size.
     * @param sRect rectangle to decode from the current image
     * @param sampleSize sample size for decoder
     * @return decoded bitmap
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Release any resources used by the decoder.
     */
    void recycle();

    /**
     * @return true if the decoder is ready to decode regions, false otherwise.
     */
    boolean isReady();
}
