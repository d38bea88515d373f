package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * An image view that displays its image inside a circle-shaped frame.
 */
public class CircleImageView extends ImageView {
    /**
     * Passed to every PatchProxy.proxy call below. Whenever that call reports isSupported, the
     * method returns at once, with the proxy's result if it has one, and its own body does not
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bitmap config used when converting drawables to bitmaps.
     */
    private static final Bitmap.Config defaultBitmapConfig = Bitmap.Config.ARGB_8888;

    /**
     * The bitmap currently drawn.
     */
    private Bitmap bitmap;

    /**
     * Bitmap's width
     */
    private int bitmapWidth;
    /**
     * Bitmap's height
     */
    private int bitmapHeight;

    /**
     * Radius of the border circle.
     */
    private float borderRadius;
    /**
     * Radius of the image circle.
     */
    private float imageRadius;
    /**
     * This is the paint used to draw the image inside the circle.
     */
    private final Paint imagePaint = new Paint();
    /**
     * This is the paint used to draw the border if a borderWidth is selected.
     */
    private final Paint borderPaint = new Paint();
    /**
     * This is the paint used to draw the background fill behind the image.
     */
    private final Paint backgroundPaint = new Paint();

    /**
     * Bounds of the image circle.
     */
    private final RectF imageRect = new RectF();

    /**
     * This rect is the external bounding square of the view. It's used to calculate the final radius size,
     * both for the border and the image itself.
     */
    private final RectF bounds = new RectF();

    /**
     * The border color.
     */
    private int borderColor = Color.BLACK;

    /**
     * The width of the border.
     */
    private int borderWidth = 0;

    /**
     * The background fill color.
     */
    private int backgroundColor = 0x00000000;

    /**
     * This is the only supported {@link android.widget.ImageView.ScaleType}, wrapped into a static constant.
     */
    private static final ScaleType defaultScaleType = ScaleType.CENTER_CROP;


    /**
     * This is the {@link android.graphics.BitmapShader} used to draw the image content
     * into the circle area.
     */
    private BitmapShader shader;

    /**
     * Sets if the border should overlap the image.
     * If it's <code>false</code> and a border width is set, the image is inset so that it lies inside the border.
     * <p>
     * Default value is <code>false</code>.
     */
    private boolean borderOverlay;

    /**
     * Matrix applied to the shader to center-crop the bitmap into the image circle.
     */
    private final Matrix shaderMatrix = new Matrix();

    /**
     * Flag indicating whether this circle image view is ready
     */
    private boolean ready;
    /**
     * Flag indicating whether it's pending for setup
     */
    private boolean pendingSetup;
    /**
     * When set, drawing is left to the default ImageView implementation.
     */
    private boolean forceSuperDraw;
    /**
     * Holds the current color filter set by {@link #setColorFilter(ColorFilter)}
     */
    private ColorFilter colorFilter;

    /**
     * Reads no XML attributes, so border, overlay and background keep their field defaults.
     */
    public CircleImageView(final Context context) {
        super(context);
        init();
    }

    public CircleImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);

        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_borderWidth, 0);
        borderColor = a.getColor(R.styleable.CircleImageView_borderColor, Color.BLACK);
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_borderOverlay, false);
        backgroundColor = a.getColor(R.styleable.CircleImageView_backgroundColor, 0x00000000);

        a.recycle();

        // Must run last. ImageView's constructor can call the overridden image setters before this
        // class's field initializers have run, and setupShader then only records pendingSetup. By
        // now the paints exist, so init can finish that setup.
        init();
    }


    /**
     * Initialization
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Goes through super because this class's setScaleType only validates and never stores the
        // value.
        super.setScaleType(defaultScaleType);
        ready = true;

        if (pendingSetup) {
            setupShader();
            pendingSetup = false;
        }
    }

    @Override
    public ScaleType getScaleType() {
        return defaultScaleType;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (PatchProxy.proxy(new Object[]{scaleType}, this, changeQuickRedirect, false, 20665, new Class[]{ScaleType.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only CENTER_CROP is accepted, and it is already in place, so a valid call changes
        // nothing.
        if (scaleType != defaultScaleType) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (PatchProxy.proxy(new Object[]{adjustViewBounds ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20666, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passing false is accepted and does nothing.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 20667, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }

        // fall back to the default drawing
        if (forceSuperDraw) {
            super.onDraw(canvas);
            return;
        }

        // nothing to draw without a bitmap
        if (bitmap == null) return;

        // draw the background color if set
        if (backgroundColor != 0) {
            // Fully transparent (0) is skipped. The fill uses the same circle as the image, so it
            // shows through the image's transparent pixels.
            canvas.drawCircle(imageRect.centerX(), imageRect.centerY(), imageRadius, backgroundPaint);
        }

        // then draw the image
        canvas.drawCircle(imageRect.centerX(), imageRect.centerY(), imageRadius, imagePaint);
        // and the border
        if (borderWidth > 0) {
            // The border is drawn last so it sits on top of the image. Its centre is the padded
            // square, not imageRect, so it stays put when the image is inset.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), borderRadius, borderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, 20668, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds and radii depend on the view size, so the shader setup is redone on every size
        // change.
        setupShader();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, false, 20669, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setPadding(left, top, right, bottom);
        // Padding moves the square bounds, so the geometry is recomputed.
        setupShader();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        if (PatchProxy.proxy(new Object[]{start, top, end, bottom}, this, changeQuickRedirect, false, 20670, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setPaddingRelative(start, top, end, bottom);
        setupShader();
    }

    /**
     * Update bitmap and shader
     *
     * @param bm The Bitmap to display
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        if (PatchProxy.proxy(new Object[]{bm}, this, changeQuickRedirect, false, 20675, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setImageBitmap(bm);
        updateBitmap();
    }

    /**
     * Update bitmap and shader
     *
     * @param drawable The Drawable to display
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 20676, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    /**
     * Update bitmap and shader
     *
     * @param resId the resource identifier of the drawable
     */
    @Override
    public void setImageResource(@DrawableRes int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 20677, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setImageResource(resId);
        updateBitmap();
    }

    /**
     * Update bitmap and shader
     *
     * @param uri The Uri of an image
     */
    @Override
    public void setImageURI(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 20678, new Class[]{Uri.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setImageURI(uri);
        updateBitmap();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (PatchProxy.proxy(new Object[]{cf}, this, changeQuickRedirect, false, 20679, new Class[]{ColorFilter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Compared by identity, so passing the same instance again does not repaint.
        if (cf == this.colorFilter) {
            return;
        }

        // Only imagePaint receives the filter and super.setColorFilter is not called. The border,
        // the background and the forceSuperDraw path are drawn without it.
        this.colorFilter = cf;
        updateColorFilter();
        invalidate();
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        setupShader();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        setupShader();
    }

    /**
     * Update color filter
     */
    private void updateColorFilter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs on every setupShader as well, so a filter set before the first layout is applied
        // once the shader exists.
        if (imagePaint != null) {
            imagePaint.setColorFilter(colorFilter);
        }
    }

    /**
     * Convert drawable to bitmap
     *
     * @param drawable Drawable object
     * @return Bitmap object
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 20681, new Class[]{Drawable.class}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned, not redrawn.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                // use a 2x2 bitmap for ColorDrawable
                bitmap = Bitmap.createBitmap(2, 2, defaultBitmapConfig);
            } else {
                // Drawables without an intrinsic size make createBitmap throw. The catch then
                // returns null and onDraw draws nothing.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), defaultBitmapConfig);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Update current bitmap
     */
    private void updateBitmap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (forceSuperDraw) {
            bitmap = null;
        } else {
            bitmap = drawableToBitmap(getDrawable());
        }

        // Also re-runs geometry, so a new image with a different aspect ratio gets a fresh crop.
        setupShader();
    }

    /**
     * Create shader for current bitmap and set up all required parameters
     */
    private void setupShader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!ready) {
            pendingSetup = true;
            return;
        }

        // Only skipped when both sides are 0. onSizeChanged calls this again once the view has a
        // size.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        if (bitmap == null) {
            // Still invalidates, so an image that was cleared disappears, because onDraw returns
            // early on a null bitmap.
            invalidate();
            return;
        }

        // A new shader is built on every call. Border colour, width and background changes only
        // take effect through this method.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        bounds.set(getSquareBounds());

        // A stroke is centred on its path, so subtracting the width keeps it inside the square. A
        // side of 100 and width 4 give radius 48, and the stroke spans 46 to 50 from the centre.
        borderRadius = Math.min((bounds.height() - borderWidth) / 2.0f, (bounds.width() - borderWidth) / 2.0f);

        imageRect.set(bounds);
        if (!borderOverlay && borderWidth > 0) {
            // shrink the image so that it lies inside the border
            imageRect.inset(borderWidth - 1.0f, borderWidth - 1.0f);
        }
        imageRadius = Math.min(imageRect.height() / 2.0f, imageRect.width() / 2.0f);

        updateColorFilter();
        // Must follow the radius and rect updates, since the matrix is derived from imageRect.
        updateShaderMatrix();
        invalidate();
    }

    /**
     * Get bounds square
     *
     * @return square shaped rect
     */
    private RectF getSquareBounds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20684, new Class[0], RectF.class);
        if (proxy.isSupported) {
            return (RectF) proxy.result;
        }
        // size available inside the padding
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // side of the largest centered square
        int sideLength = Math.min(availableWidth, availableHeight);

        float left = getPaddingLeft() + (availableWidth - sideLength) / 2f;
        float top = getPaddingTop() + (availableHeight - sideLength) / 2f;

        // A 200x120 view with padding 10 on each side gives 180x100 available and side 100. The
        // square is then (50, 10, 150, 110).
        return new RectF(left, top, left + sideLength, top + sideLength);
    }

    /**
     * Update shader matrix
     */
    private void updateShaderMatrix() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20685, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        float scale;
        float dx = 0;
        float dy = 0;

        // Resets to identity so scale and translate do not accumulate across calls.
        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying instead of dividing. A 300x200 bitmap in a
        // 100x100 rect is wider, so scale = 100/200 = 0.5. Its scaled width is 150 and dx = -25,
        // cropping 25 px from each side.
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            // fit the height
            scale = imageRect.height() / (float) bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            // fit the width
            scale = imageRect.width() / (float) bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are snapped to whole pixels, then shifted to imageRect's origin so the crop
        // lines up with the drawn circle.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + imageRect.left, (int) (dy + 0.5f) + imageRect.top);

        shader.setLocalMatrix(shaderMatrix);
    }

}
