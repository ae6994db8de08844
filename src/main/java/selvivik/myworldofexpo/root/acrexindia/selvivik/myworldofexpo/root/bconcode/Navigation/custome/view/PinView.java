/*
 * Draws route overlays and a pin on top of the image shown by the parent view. Callers pass lists
 * of points in image coordinates through drawMultipleCircles and drawCompletedPath, and a single
 * point through setPin. Each setter stores its value and invalidates. onDraw maps every point
 * through sourceToViewCoord at draw time. Overlays are drawn only once isReady() is true, in the
 * order route, completed segments, pin, so the pin lands on top. All sizes derive from the scaled
 * pin bitmap's width.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.custome.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.custome.subscaleview.SubsamplingScaleImageView;

public class PinView extends SubsamplingScaleImageView {

    private Bitmap pin;
    private PointF sPin;
    private Context context;
    private ArrayList<PointF> destinationPath = null;
    private ArrayList<PointF> completedPath = null;

    public PinView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        initialise();
    }

    public PinView(Context context) {
        this(context, null);
        this.context = context;
    }

    public void setPin(PointF sPin) {
        this.sPin = sPin;
        initialise();
        invalidate();
    }

    public PointF getPin() {
        return sPin;
    }

    /**
     * Returns the fixed DENSITY_DEFAULT value of 160, so every size below is a constant fraction
     * of the pin width.
     */
    private float getDensity() {
        getResources().getDisplayMetrics();
        return DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * Decodes the pin drawable and scales it to 160/400 = 0.4 of its size, so a 100 by 150 pixel
     * bitmap becomes 40 by 60. The (int) casts truncate.
     */
    private void initialise() {
        pin = BitmapFactory.decodeResource(this.getResources(), R.drawable.pushpin_blue);
        float w = (getDensity() / 400f) * pin.getWidth();
        float h = (getDensity() / 400f) * pin.getHeight();
        pin = Bitmap.createScaledBitmap(pin, (int) w, (int) h, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isReady()) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);


            if (destinationPath != null && destinationPath.size() > 0) {
                for (int i = 0; i < destinationPath.size(); i++) {
                    if (i != 0) {
                        paint.setColor(ContextCompat.getColor(context, R.color.path_primary_color));
                        // With a 40 pixel pin, the route line is 0.16 x 40 = 6.4 pixels wide.
                        float w = (getDensity() / 1000f) * pin.getWidth();
                        paint.setStrokeWidth(w);
                        PointF startPointF = sourceToViewCoord(destinationPath.get(i - 1));
                        PointF endPointF = sourceToViewCoord(destinationPath.get(i));
                        canvas.drawLine(startPointF.x, startPointF.y, endPointF.x, endPointF.y, paint);
                    }

                    // Circles mark the first and last points of the path
                    if (i == 0 || i == destinationPath.size() - 1) {
                        // The circle radius is 160/900 of the pin width, about 7.1 pixels for a 40
                        // pixel pin. With a single point both checks below pass, and the later
                        // source colour wins.
                        float w = (getDensity() / 900f) * pin.getWidth();
                        if (i == 0) {
                            paint.setColor(ContextCompat.getColor(context, R.color.destination_color));
                        }

                        if (i == destinationPath.size() - 1) {
                            paint.setColor(ContextCompat.getColor(context, R.color.source_color));
                        }

                        // The circle is drawn after the segment ending at this point, so it covers
                        // the line end.
                        PointF cPin = sourceToViewCoord(destinationPath.get(i));
                        float cX = cPin.x;
                        float cY = cPin.y;
                        canvas.drawCircle(cX, cY, w, paint);
                    }

                }
            }

            if (completedPath != null && completedPath.size() > 0) {
                for (int i = 0; i < completedPath.size(); i++) {
                    if (i != 0) {
                        paint.setColor(Color.RED);
                        // The stroke is half of 160/1200 of the pin width, about 2.7 pixels for a
                        // 40 pixel pin, which is narrower than the 6.4 pixel route line.
                        float w = (getDensity() / 1200f) * pin.getWidth();
                        paint.setStrokeWidth(w / 2);
                        PointF startPointF = sourceToViewCoord(destinationPath.get(i - 1));
                        PointF endPointF = sourceToViewCoord(destinationPath.get(i));
                        canvas.drawLine(startPointF.x, startPointF.y, endPointF.x, endPointF.y, paint);
                    }
                }
            }

            if (sPin != null && pin != null) {
                PointF vPin = sourceToViewCoord(sPin);
                // These offsets put the bitmap's bottom centre on the point. pin.getWidth() / 2 is
                // integer division.
                float vX = vPin.x - pin.getWidth() / 2;
                float vY = vPin.y - pin.getHeight();
                canvas.drawBitmap(pin, vX, vY, paint);
            }

        }
    }

    public void drawMultipleCircles(ArrayList<PointF> destinationPath) {
        this.destinationPath = destinationPath;
        invalidate();
    }

    public void drawCompletedPath(ArrayList<PointF> completedPath) {
        this.completedPath = completedPath;
        invalidate();
    }

    /**
     * Uses empty lists rather than null, and onDraw skips both through its size checks.
     */
    public void reset() {
        completedPath = new ArrayList<>();
        destinationPath = new ArrayList<>();
        invalidate();
    }
}
