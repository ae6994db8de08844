package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.custome.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows an image scaled to fit the view and centred in it. Source coordinates are pixels of the
 * image; sourceToViewCoord maps them onto the view.
 */
public class SubsamplingScaleImageView extends View {

    private Bitmap bitmap;

    public SubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /**
     * True once there is an image and the view has a size.
     */
    public boolean isReady() {
        return bitmap != null && getWidth() > 0 && getHeight() > 0;
    }

    public PointF sourceToViewCoord(PointF sPoint) {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        return new PointF((getWidth() - bitmap.getWidth() * scale) / 2 + sPoint.x * scale,
                (getHeight() - bitmap.getHeight() * scale) / 2 + sPoint.y * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isReady()) {
            PointF topLeft = sourceToViewCoord(new PointF(0, 0));
            PointF bottomRight = sourceToViewCoord(new PointF(bitmap.getWidth(), bitmap.getHeight()));
            canvas.drawBitmap(bitmap, null, new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y), null);
        }
    }
}
