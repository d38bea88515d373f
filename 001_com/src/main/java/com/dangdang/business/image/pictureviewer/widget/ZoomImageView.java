/*
 * Keeps the picture's draw matrix in two parts: baseMatrix fits the drawable centred in the view,
 * and zoomMatrix holds the user's scale and pan on top of it, combined in applyMatrix. Touches go
 * to a ScaleGestureDetector (only after enableZoom) and a GestureDetector. Pinch and double tap
 * change zoomMatrix through zoomBy, a drag translates it, and a confirmed single tap goes to the
 * OnTapListener. A new drawable or a new view size refits baseMatrix, and releaseZoom turns
 * zooming off and drops the zoom.
 */
package com.dangdang.business.image.pictureviewer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The viewer's picture: fitted to the view, pinch or double tap zooms it (1x to 3x) once zoom is
 * enabled, a drag moves the zoomed picture, and a single tap goes to the tap listener.
 */
public class ZoomImageView extends AppCompatImageView {
    /**
     * Upper bound of zoomMatrix's scale, relative to the fitted picture; zoomBy clamps every zoom
     * to the range 1 to 3.
     */
    private static final float MAX_SCALE = 3f;
    /**
     * A double tap on a fitted picture scales it 2x about the tapped point.
     */
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** A single tap at (x, y) in the view. */
    public interface OnTapListener {
        void onTap(View view, float x, float y);
    }

    /** A picture has been set into the view. */
    public interface OnImageLoadListener {
        void onImageLoaded(Drawable drawable);
    }

    /**
     * Fits the drawable into the view and is rebuilt by fitBase; the user's zoom and pan are never
     * put here.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's scale and pan in view coordinates, applied after baseMatrix; identity means the
     * fitted picture.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Reused holder for baseMatrix followed by zoomMatrix, which is what setImageMatrix receives.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * False until enableZoom, so until then pinch, double tap zoom and drag do nothing;
     * releaseZoom sets it back to false.
     */
    private boolean zoomEnabled;
    private OnTapListener tapListener;
    private OnImageLoadListener loadListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The image matrix set in applyMatrix takes effect only in MATRIX scale type.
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
                if (tapListener != null) {
                    tapListener.onTap(ZoomImageView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomEnabled) {
                    return false;
                }
                // 1.01 rather than 1 leaves room for float rounding after a pinch back to the
                // fitted size.
                if (getZoom() > 1.01f) {
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At the fitted size the drag is refused, so the pager can use it (see
                // onTouchEvent).
                if (!zoomEnabled || getZoom() <= 1.01f) {
                    return false;
                }
                // The scroll distances are the previous position minus the current one, so they
                // are negated to move the picture with the finger.
                zoomMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
    }

    public final void enableZoom() {
        zoomEnabled = true;
    }

    public final void setOnTapListener(OnTapListener listener) {
        tapListener = listener;
    }

    public final void setImageLoadListener(OnImageLoadListener listener) {
        loadListener = listener;
    }

    /** A tap on a zoomed picture fits it again; on a fitted one it closes the viewer. */
    public final void handleTap() {
        if (getZoom() > 1.01f) {
            resetZoom();
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    public final void resetZoom() {
        zoomMatrix.reset();
        applyMatrix();
    }

    /** Drops the zoom and stops zooming, for a page that leaves the screen. */
    public final void releaseZoom() {
        zoomEnabled = false;
        resetZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture starts fitted, without the previous picture's zoom or pan.
        zoomMatrix.reset();
        fitBase();
        if (drawable != null && loadListener != null) {
            loadListener.onImageLoaded(drawable);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBase();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the constructor has built the detectors, the default touch handling applies.
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        // A zoomed picture keeps the drag from the pager.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getZoom() > 1.01f);
        }
        // Every event is consumed, so the view keeps getting the rest of the gesture.
        return true;
    }

    private float getZoom() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // Scaling always uses the same factor for x and y, so the x scale is the zoom.
        return values[Matrix.MSCALE_X];
    }

    void zoomBy(float factor, float focusX, float focusY) {
        // Example: at 2.5x a pinch factor of 1.5 asks for 3.75, clamped to 3, so the applied
        // factor becomes 3 / 2.5 = 1.2; at 1x a factor of 0.5 is clamped to 1 and applies 1.
        float target = Math.max(1f, Math.min(MAX_SCALE, getZoom() * factor));
        factor = target / getZoom();
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private void fitBase() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Without a drawable, a laid-out size or a positive intrinsic size (some drawables report
        // -1), baseMatrix stays identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio: a 1000x500 picture in a 500x800 view scales by
            // min(0.5, 1.6) = 0.5 to 500x250 and moves down (800 - 250) / 2 = 275.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // At or below 1x any leftover pan is dropped too, so a fitted picture always sits where
        // baseMatrix puts it.
        if (getZoom() <= 1f) {
            zoomMatrix.reset();
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
