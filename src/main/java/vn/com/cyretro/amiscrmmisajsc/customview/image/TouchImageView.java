/*
 * Builds the drawn image from three matrices: baseMatrix fits the drawable into the view,
 * zoomMatrix holds the user's zoom and drag, and drawMatrix applies base followed by zoom and is
 * handed to setImageMatrix. Touch events go to both detectors; pinches and double taps go through
 * zoomBy, drags move zoomMatrix, and every change ends in applyMatrix, which snaps the image back
 * to the view's edges. A new drawable resets the zoom and a new view size refits the image while
 * keeping the zoom.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Class Name : TouchImageView
 * @Description : Full-screen image that fits the view and can be zoomed (pinch, 1x to 4x, or a
 * double tap to 2x and back) and dragged while zoomed. A single tap is a click.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Total zoom relative to the fitted size, kept between 1 and MAX_ZOOM by zoomBy.
     */
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        initView(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, the factor 1 / zoom brings the result to exactly 1, and applyMatrix
                // then drops any drag; otherwise the image is zoomed to 2x around the tap point.
                zoomBy(zoom > 1f ? 1f / zoom : DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1f) {
                    // The distances are the previous position minus the current one, so they are
                    // negated to move the image with the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor sets the layout's image before this class's fields exist.
        if (zoomMatrix == null) {
            return;
        }
        zoom = 1f;
        zoomMatrix.reset();
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the parent may not take over the gesture, so a drag pans the image; at 1x
        // the parent can still take the swipe.
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        // Scales by the ratio of the clamped zoom to the old one around the focus point, e.g. zoom
        // 3 with a factor of 2 clamps to 4 and scales by 4/3.
        zoomMatrix.postScale(newZoom / zoom, newZoom / zoom, focusX, focusY);
        zoom = newZoom;
        applyMatrix();
    }

    /**
     * Scales the image to fit the view, centred.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // A drawable with no intrinsic size, or a view not yet laid out, leaves baseMatrix as the
        // identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && getWidth() > 0) {
            // Keeps the aspect ratio and centres, e.g. a 1000 x 500 image in a 500 x 800 view is
            // scaled by 0.5 to 500 x 250 and moved 275 px down.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed image over the view: no gap opens at an edge the image can cover.
     */
    private void applyMatrix() {
        // At 1x any leftover drag or rounding is dropped, so the image sits exactly at its fitted
        // place.
        if (zoom <= 1f) {
            zoomMatrix.reset();
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = edgeShift(rect.left, rect.right, getWidth());
            float dy = edgeShift(rect.top, rect.bottom, getHeight());
            // The correction goes into zoomMatrix too, so the next gesture starts from the
            // corrected position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    private static float edgeShift(float start, float end, float size) {
        if (end - start <= size) {
            // A span no larger than the view is centred, e.g. a 250 px image at 0 in an 800 px
            // view moves 275 px.
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            // A larger span that leaves a gap at the start is moved back to 0; a gap at the end
            // pulls the end to the view's edge.
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
