package com.dangdang.buy2.magicproduct.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Px;
import androidx.core.view.ViewCompat;

import com.dangdang.business.product.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A LinearLayout that clips its content to rounded corners and can draw a border around them.
 */
public class RoundedLinearLayout extends LinearLayout
{
    /**
     * Robust patch hook. When a patch covers a method, PatchProxy reports isSupported, and the
     * method returns before running the body below.
     */
    public static ChangeQuickRedirect patchRedirect;
    /** the current radius of this View, in pixels */
    private int cornerRadius;
    /** {@code true} if this should round as a circle, {@code false} otherwise */
    private boolean roundAsCircle;
    /** {@code true} if this should round the top-left corner, {@code false} otherwise */
    private boolean roundTopLeft;
    /** {@code true} if this should round the top-right corner, {@code false} otherwise */
    private boolean roundTopRight;
    /** {@code true} if this should round the bottom-left corner, {@code false} otherwise */
    private boolean roundBottomLeft;
    /** {@code true} if this should round the bottom-right corner, {@code false} otherwise */
    private boolean roundBottomRight;
    /** the path used to clip this view */
    private Path clipPath = new Path();
    /** our border width */
    private int borderWidth;
    /** our border color */
    private int borderColor;
    /** the paint used to draw our border */
    private final Paint strokePaint = new Paint();
    /** our drawable frame */
    private final RectF bounds = new RectF();
    /** our elevation */
    private float elevation;
    /** the radii used to create our path */
    private final float[] cornerRadii = new float[8];


    /** whether the initial onLayout pass has completed */
    private boolean laidOut = false;

    /**
     * The background drawable, filled with the opaque border color and shaped by the current corner radii.
     */
    private GradientDrawable backgroundDrawable = new GradientDrawable();

    public RoundedLinearLayout(final Context context) {
        this(context, null);
    }

    public RoundedLinearLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle, 0);
    }

    /**
     * LinearLayout has this four-argument constructor only from API 21, so it must not be called
     * on older platforms.
     */
    @TargetApi(21)
    public RoundedLinearLayout(final Context context,
                               final AttributeSet attrs,
                               final int defStyleAttr,
                               final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Initializes the view.
     *
     * @param context the application environment
     * @param attrs a collection of attributes
     * @param defStyleAttr a style resource that applies to all instances of the view
     * @param defStyleRes the resource identifier of a style resource that
     *                    supplies default values for the view, used only if
     *                    defStyle is 0 or can not be found in the theme. Can be 0
     *                    to not look for defaults.
     */
    private void initAttributes(final Context context,
                                final AttributeSet attrs,
                                final int defStyleAttr,
                                final int defStyleRes) {
        if (PatchProxy.proxy(new Object[]{context, attrs, defStyleAttr, defStyleRes}, this, patchRedirect, false, 19945, new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // In the layout editor nothing is read or installed. Radius stays 0, all corner flags stay
        // false, there is no border and no background.
        if (isInEditMode()) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RoundedLinearLayout,
                defStyleAttr,
                defStyleRes);

        // getDimensionPixelSize rounds to whole pixels. Absent attributes give radius 0, no
        // circle, all four corners rounded, and no border.
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundedLinearLayout_llRoundedCornerRadius, 0);
        roundAsCircle = a.getBoolean(R.styleable.RoundedLinearLayout_llRoundAsCircle, false);
        roundTopLeft = a.getBoolean(R.styleable.RoundedLinearLayout_llRoundTopLeft, true);
        roundTopRight = a.getBoolean(R.styleable.RoundedLinearLayout_llRoundTopRight, true);
        roundBottomLeft = a.getBoolean(R.styleable.RoundedLinearLayout_llRoundBottomLeft, true);
        roundBottomRight = a.getBoolean(R.styleable.RoundedLinearLayout_llRoundBottomRight, true);
        borderWidth = a.getDimensionPixelSize(R.styleable.RoundedLinearLayout_llRoundingBorderWidth, 0);
        borderColor = a.getColor(R.styleable.RoundedLinearLayout_llRoundingBorderColor, 0);

        // The field is only overwritten when the attribute is present; otherwise its initial 0 is
        // applied below.
        if (a.hasValue(R.styleable.RoundedLinearLayout_llRoundingElevation)) {
            elevation = a.getDimensionPixelSize(R.styleable.RoundedLinearLayout_llRoundingElevation, 0);
        }
        a.recycle();

        applyElevation(elevation);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(borderColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the clip path and draw() keeps the clip active, so the outer
        // half is cut off. Doubling keeps the visible border at borderWidth: 3 px gives a 6 px
        // stroke with 3 px showing inside.
        strokePaint.setStrokeWidth(borderWidth << 1);

        // OR-ing forces full alpha, so a translucent border color still gives an opaque fill:
        // 0x80FF0000 becomes 0xFFFF0000. With no border color set, the fill is opaque black.
        backgroundDrawable.setColor(0xFF000000 | borderColor);
        // This uses the plain cornerRadius; roundAsCircle only takes effect once updateClipPath
        // knows the bounds.
        backgroundDrawable.setCornerRadii(buildCornerRadii(cornerRadius));
        // This goes to the superclass directly because this class's setBackground and
        // setBackgroundDrawable discard their argument.
        super.setBackgroundDrawable(backgroundDrawable);
    }

    /**
     * applyElevation also lands here on API 21+, so the field tracks the value whether it comes
     * from XML or a caller.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setElevation(@Px final float elevation) {
        if (PatchProxy.proxy(new Object[]{new Float(elevation)}, this, patchRedirect, false, 19946, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setElevation(elevation);
        this.elevation = elevation;
    }

    @Override
    public void onSizeChanged(final int w,
                              final int h,
                              final int oldw,
                              final int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, patchRedirect, false, 19947, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);

        // This rebuilds from the bounds currently held. onLayout follows a size change, refreshes
        // the bounds and rebuilds again.
        updateClipPath();
    }

    @Override
    public void onLayout(final boolean changed,
                         final int left,
                         final int top,
                         final int right,
                         final int bottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, 19948, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);

        // These are local coordinates from 0,0, matching the canvas draw() receives for this view.
        bounds.set(0, 0, right - left, bottom - top);

        laidOut = true;

        updateClipPath();
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19949, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        laidOut = false;
    }

    /**
     * Updates the {@link #clipPath}, taking into account the current {@link #cornerRadius}.
     */
    private void updateClipPath() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A circle uses half the larger side instead of cornerRadius; 120×120 gives 60 per rounded
        // corner.
        float radius = this.cornerRadius;

        if (roundAsCircle) {
            radius = Math.max(bounds.width(), bounds.height()) / 2.0f;
        }

        clipPath.reset();
        clipPath.addRoundRect(bounds, buildCornerRadii(radius), Path.Direction.CW);
        clipPath.close();

        // The background takes the same radii so its fill matches the clipped shape.
        backgroundDrawable.setCornerRadii(buildCornerRadii(radius));
    }

    /**
     * @return an array filled with the current {@code radius}
     */
    private float[] buildCornerRadii(final float radius) {
        // Radii come in x/y pairs clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left, as Path.addRoundRect expects. An unrounded corner gets 0. The same array is
        // refilled on every call.
        cornerRadii[0] = roundTopLeft ? radius : 0;
        cornerRadii[1] = roundTopLeft ? radius : 0;
        cornerRadii[2] = roundTopRight ? radius : 0;
        cornerRadii[3] = roundTopRight ? radius : 0;
        cornerRadii[4] = roundBottomRight ? radius : 0;
        cornerRadii[5] = roundBottomRight ? radius : 0;
        cornerRadii[6] = roundBottomLeft ? radius : 0;
        cornerRadii[7] = roundBottomLeft ? radius : 0;

        return cornerRadii;
    }

    @Override
    public void draw(final Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 19951, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clipping before super.draw trims the background, the children and the later border to
        // the rounded shape.
        canvas.clipPath(clipPath);

        super.draw(canvas);

        // A zero width or a color of exactly 0 skips the stroke; any other color is drawn.
        if (borderWidth > 0 && borderColor != 0) {
            canvas.drawPath(clipPath, strokePaint);
        }
    }

    /**
     * The argument is discarded so the rounded fill from initAttributes stays. View's constructor
     * applies android:background through these methods, so that XML attribute has no effect.
     */
    @Override
    public void setBackgroundDrawable(final Drawable background) {
    }

    @Override
    public void setBackground(final Drawable background) {
    }

    private void applyElevation(final float elevation) {
        if (PatchProxy.proxy(new Object[]{new Float(elevation)}, this, patchRedirect, false, 19952, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.elevation = elevation;
        // From LOLLIPOP this goes through the overridden setElevation; below it, ViewCompat
        // handles the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(elevation);
        } else {
            ViewCompat.setElevation(this, elevation);
        }
    }

    /**
     * Flags run clockwise, bottom-right before bottom-left. roundAsCircle still overrides
     * cornerRadius, and the border is left unchanged.
     */
    public final void setRoundedCorners(final int cornerRadius,
                                        final boolean topLeft,
                                        final boolean topRight,
                                        final boolean bottomRight,
                                        final boolean bottomLeft) {
        if (PatchProxy.proxy(new Object[]{new Integer(cornerRadius), new Byte(topLeft ? (byte) 1 : (byte) 0), new Byte(topRight ? (byte) 1 : (byte) 0), new Byte(bottomRight ? (byte) 1 : (byte) 0), new Byte(bottomLeft ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 19957, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Identical values return without rebuilding the path or redrawing.
        if (this.cornerRadius == cornerRadius && this.roundTopLeft == topLeft && this.roundTopRight == topRight && this.roundBottomLeft == bottomLeft && this.roundBottomRight == bottomRight) {
            return;
        }

        this.cornerRadius = cornerRadius;

        this.roundTopLeft = topLeft;
        this.roundTopRight = topRight;
        this.roundBottomRight = bottomRight;
        this.roundBottomLeft = bottomLeft;

        updateClipPath();

        // postInvalidate queues the redraw through the event loop instead of invalidating within
        // this call.
        postInvalidate();
    }
}
