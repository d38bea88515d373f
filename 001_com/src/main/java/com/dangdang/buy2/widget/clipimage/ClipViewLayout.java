/*
 * A child ImageView draws the bitmap through a shared matrix, under a frame rect that updateFrame
 * rebuilds from the view size, crop type and crop height before refitting the image with fitImage.
 * Loaded images are downsampled by powers of two until the longest side fits MAX_SIDE. Drags and
 * pinches post changes to the matrix, then keepFrameCovered scales and shifts it so the image
 * still fills the frame. dispatchDraw shades everything outside the frame over the child, and
 * getCroppedBitmap maps the frame back through the inverted matrix into bitmap pixels.
 */
package com.dangdang.buy2.widget.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Crop view of the clip screen: shows the image under a fixed crop frame, lets it be dragged and
 * pinched, and cuts out the part inside the frame. Type 1 shows a round frame, other types a
 * rectangle; a crop height set by the caller replaces the square frame's height.
 */
public class ClipViewLayout extends FrameLayout {

    /**
     * Longest decoded side, in pixels, that the sampling loop in setImageUri allows.
     */
    private static final int MAX_SIDE = 2048;

    private final ImageView imageView;
    /**
     * Maps bitmap pixels to view coordinates; fitImage resets it, gestures add to it, and
     * getCroppedBitmap inverts it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Crop frame in view coordinates; it stays empty until the view has a nonzero size.
     */
    private final RectF frame = new RectF();
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    /**
     * 1 selects the round frame; any other value selects a rectangle.
     */
    private int cropType = 1;
    /**
     * Zero or less means the frame height follows its width.
     */
    private int cropHeight;
    private Bitmap bitmap;
    /**
     * Previous touch point, used to turn each move into a drag delta.
     */
    private float lastX;
    private float lastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        // With MATRIX, the ImageView draws through whatever setImageMatrix gives it instead of
        // fitting the image itself.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shadePaint.setColor(0x99000000);
        shadePaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' focus point, then clamps, so zooming out stops once
                // the image would no longer cover the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setCropType(int type) {
        cropType = type;
        updateFrame();
    }

    public void setCropHeight(int height) {
        cropHeight = height;
        updateFrame();
    }

    public void setImageUri(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            // The first pass reads only the bounds; its stream is used up, so a second stream is
            // opened for the real decode.
            BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            options.inSampleSize = 1;
            // Doubles the sample size until the longest side fits; for 5000x3000, 5000/2=2500 is
            // still over 2048, 5000/4=1250 is not, so inSampleSize is 4.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContext().getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
        } catch (Exception e) {
            // Any failure leaves bitmap null, which makes fitImage, keepFrameCovered and
            // getCroppedBitmap return early.
            Log.e("ClipViewLayout", "cannot load " + uri, e);
            bitmap = null;
        }
        imageView.setImageBitmap(bitmap);
        // Does nothing while the frame is empty; once the view gets a size, onSizeChanged fits the
        // image.
        fitImage();
    }

    /** The part of the image inside the crop frame, or null when no image is shown. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        // A singular matrix, such as one with scale zero, has no inverse, so no crop is made.
        if (!matrix.invert(inverse)) {
            return null;
        }
        RectF src = new RectF(frame);
        inverse.mapRect(src);
        // Rounded and clamped to the bitmap, since the mapped frame can reach a fraction or more
        // past the image's edges.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(bitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
        // An empty rect after clamping means the frame and image do not overlap.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFrame();
    }

    private void updateFrame() {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // A 16dp margin on each side, in pixels.
        float margin = 16 * getResources().getDisplayMetrics().density;
        float frameWidth = width - 2 * margin;
        // The height is cropHeight if set, otherwise the width (a square), capped so the frame
        // fits vertically; at width 1080 and density 3, the margin is 48 and frameWidth 984.
        float frameHeight = Math.min(cropHeight > 0 ? cropHeight : frameWidth, height - 2 * margin);
        if (cropType == 1) {
            // A round frame becomes a square of the smaller side so the circle fits both ways.
            frameWidth = frameHeight = Math.min(frameWidth, frameHeight);
        }
        frame.set((width - frameWidth) / 2, (height - frameHeight) / 2, (width + frameWidth) / 2, (height + frameHeight) / 2);
        fitImage();
        invalidate();
    }

    private void fitImage() {
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // The larger of the two ratios makes the image cover the frame in both directions; for a
        // 984x984 frame and a 2000x1000 bitmap, the ratios are 0.492 and 0.984, so the scale is
        // 0.984 and the image shows at 1968x984.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled image on the frame's centre.
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }

    /** Keeps the image at least as large as the frame and the frame inside the image. */
    private void keepFrameCovered() {
        if (bitmap == null) {
            return;
        }
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        // A grow above 1 means the image has been shrunk below the frame. Scaling about the frame
        // centre restores cover, and the shown rect is remapped for the shift below.
        float grow = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
        if (grow > 1) {
            matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
        }
        // Once the image is at least frame-sized, a gap can open on one side only, so it is pulled
        // back by that gap; with no gap the shift is 0.
        float dx = shown.left > frame.left ? frame.left - shown.left : (shown.right < frame.right ? frame.right - shown.right : 0);
        float dy = shown.top > frame.top ? frame.top - shown.top : (shown.bottom < frame.bottom ? frame.bottom - shown.bottom : 0);
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event so it can follow the pinch from start to end.
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Resets the reference point whenever the finger set changes, so adding or lifting a
        // finger does not make the image jump.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepFrameCovered();
            lastX = event.getX();
            lastY = event.getY();
        }
        // Claims every event so later events of the gesture keep arriving here.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The overlay is drawn after the child so the shade lies over the image.
        super.dispatchDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        Path shade = new Path();
        // The even-odd fill of the full rect plus the frame shape leaves the frame as a hole, so
        // only the outside is shaded.
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropType == 1) {
            shade.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2, Path.Direction.CW);
            canvas.drawPath(shade, shadePaint);
            canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2, borderPaint);
        } else {
            shade.addRect(frame, Path.Direction.CW);
            canvas.drawPath(shade, shadePaint);
            canvas.drawRect(frame, borderPaint);
        }
    }
}
