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
import android.widget.RelativeLayout;

import androidx.annotation.Px;
import androidx.core.view.ViewCompat;

import com.dangdang.business.product.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A RelativeLayout that clips its content to rounded corners and can draw a border around them.
 */
public class RoundedRelativeLayout extends RelativeLayout {
    /**
     * Robust patch hook. When a patch covers a method, PatchProxy reports isSupported, and the
     * method returns before running its own body.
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

    public RoundedRelativeLayout(final Context context) {
        this(context, null);
    }

    public RoundedRelativeLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRelativeLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle, 0);
    }

    /**
     * RelativeLayout has this four-argument constructor only from API 21, so it must not be called
     * on older platforms.
     */
    @TargetApi(21)
    public RoundedRelativeLayout(final Context context,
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
        if (PatchProxy.proxy(new Object[]{context, attrs, defStyleAttr, defStyleRes}, this, patchRedirect, false, 19958, new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // In the layout editor nothing is read or installed. Radius stays 0, all corners stay
        // square, there is no border and no background.
        if (isInEditMode()) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RoundedRelativeLayout,
                defStyleAttr,
                defStyleRes);

        // getDimensionPixelSize rounds to whole pixels. Absent attributes give radius 0, no
        // circle, all four corners rounded, and no border.
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundedRelativeLayout_rlRoundedCornerRadius, 0);
        roundAsCircle = a.getBoolean(R.styleable.RoundedRelativeLayout_rlRoundAsCircle, false);
        roundTopLeft = a.getBoolean(R.styleable.RoundedRelativeLayout_rlRoundTopLeft, true);
        roundTopRight = a.getBoolean(R.styleable.RoundedRelativeLayout_rlRoundTopRight, true);
        roundBottomLeft = a.getBoolean(R.styleable.RoundedRelativeLayout_rlRoundBottomLeft, true);
        roundBottomRight = a.getBoolean(R.styleable.RoundedRelativeLayout_rlRoundBottomRight, true);
        borderWidth = a.getDimensionPixelSize(R.styleable.RoundedRelativeLayout_rlRoundingBorderWidth, 0);
        borderColor = a.getColor(R.styleable.RoundedRelativeLayout_rlRoundingBorderColor, 0);

        // The field is only overwritten when the attribute is present; otherwise its initial 0 is
        // applied below.
        if (a.hasValue(R.styleable.RoundedRelativeLayout_rlRoundingElevation)) {
            elevation = a.getDimensionPixelSize(R.styleable.RoundedRelativeLayout_rlRoundingElevation, 0);
        }
        a.recycle();

        applyElevation(elevation);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(borderColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke straddles the clip path and the clip stays active while it is drawn, so only
        // the inner half shows. A doubled width keeps the visible border at borderWidth: 4 px
        // becomes an 8 px stroke.
        strokePaint.setStrokeWidth(borderWidth << 1);

        // Full alpha is forced, so 0x80FF0000 fills as 0xFFFF0000. A border color of 0 fills
        // opaque black.
        backgroundDrawable.setColor(0xFF000000 | borderColor);
        // This uses the plain cornerRadius; the circle radius needs bounds and is applied in
        // updateClipPath.
        backgroundDrawable.setCornerRadii(buildCornerRadii(cornerRadius));
        // The superclass is called directly because this class's background setters ignore their
        // argument.
        super.setBackgroundDrawable(backgroundDrawable);
    }

    /**
     * applyElevation also lands here on API 21+, so the field tracks the value from XML or from
     * callers.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setElevation(@Px final float elevation) {
        if (PatchProxy.proxy(new Object[]{new Float(elevation)}, this, patchRedirect, false, 19959, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, patchRedirect, false, 19960, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, 19961, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        laidOut = false;
    }

    /**
     * Rounds the top corners, the bottom corners, or both, with the given radius in pixels.
     */
    public final void setCornerRadius(int radius, boolean top, boolean bottom) {
        this.cornerRadius = radius;
        this.roundTopLeft = top;
        this.roundTopRight = top;
        this.roundBottomLeft = bottom;
        this.roundBottomRight = bottom;
        updateClipPath();
        invalidate();
    }

    /**
     * Updates the {@link #clipPath}, taking into account the current {@link #cornerRadius}.
     */
    private void updateClipPath() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19963, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        float radius = this.cornerRadius;

        // A circle uses half the larger side instead of cornerRadius; 80×80 gives 40 per rounded
        // corner.
        if (roundAsCircle) {
            radius = Math.max(bounds.width(), bounds.height()) / 2.0f;
        }

        clipPath.reset();
        clipPath.addRoundRect(bounds, buildCornerRadii(radius), Path.Direction.CW);
        clipPath.close();

        // The background shares the radii so its fill matches the clipped outline.
        backgroundDrawable.setCornerRadii(buildCornerRadii(radius));
    }

    /**
     * @return an array filled with the current {@code radius}
     */
    private float[] buildCornerRadii(final float radius) {
        // Radii come in x/y pairs clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left, the order Path.addRoundRect expects. Unrounded corners get 0, and one array
        // is reused on every call.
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
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 19964, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clipping first confines the background, the children and the border stroke to the
        // rounded shape.
        canvas.clipPath(clipPath);

        super.draw(canvas);

        // The stroke is skipped only for zero width or a color of exactly 0.
        if (borderWidth > 0 && borderColor != 0) {
            canvas.drawPath(clipPath, strokePaint);
        }
    }

    /**
     * The argument is discarded so the rounded fill stays in place. An android:background in XML,
     * applied by View's constructor through these setters, is ignored.
     */
    @Override
    public void setBackgroundDrawable(final Drawable background) {
    }

    @Override
    public void setBackground(final Drawable background) {
    }

    private void applyElevation(final float elevation) {
        if (PatchProxy.proxy(new Object[]{new Float(elevation)}, this, patchRedirect, false, 19965, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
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
     * Rounds only the requested top corners; both bottom corners are always left square.
     */
    public final void setRoundedCorners(final int cornerRadius,
                                        final boolean topLeft,
                                        final boolean topRight) {
        if (PatchProxy.proxy(new Object[]{new Integer(cornerRadius), new Byte(topLeft ? (byte) 1 : (byte) 0), new Byte(topRight ? (byte) 1 : (byte) 0), new Byte((byte) 0), new Byte((byte) 0)}, this, patchRedirect, false, 19970, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The bottoms are compared against false because that is all this method sets. Bottoms
        // rounded from XML therefore still trigger a rebuild on the first call.
        if (this.cornerRadius == cornerRadius && this.roundTopLeft == topLeft && this.roundTopRight == topRight && roundBottomLeft == false && roundBottomRight == false) {
            return;
        }

        this.cornerRadius = cornerRadius;

        this.roundTopLeft = topLeft;
        this.roundTopRight = topRight;
        this.roundBottomRight = false;
        this.roundBottomLeft = false;

        updateClipPath();

        // postInvalidate queues the redraw through the event loop rather than invalidating within
        // this call.
        postInvalidate();
    }
}
