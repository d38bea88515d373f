/*
 * Draws a RelativeLayout whose background, content and children are clipped to a rounded rectangle
 * or circle, with an optional border stroked along the same outline. init reads the radius, the
 * per-corner flags, the border and the elevation from attributes once. onLayout stores the local
 * bounds in rect, and updateCornerPath rebuilds clipPath and the background radii from those
 * bounds. draw clips to clipPath before anything is painted. Every overridden or patched method
 * first calls PatchProxy.proxy and returns early when the result reports isSupported.
 */
package com.dangdang.ui;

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

import com.dangdang.buy2.widget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundedRelativeLayout extends RelativeLayout {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class, so all instances share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundedRelativeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        // Runs after super so the attributes are resolved against both defStyle and defStyleRes;
        // the other constructors reach init through the three-argument form with defStyleRes 0.
        init(context, attrs, defStyle, defStyleRes);
    }

    public RoundedRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    private Path clipPath = new Path();
    private final Paint borderPaint = new Paint();
    /**
     * Local bounds (0, 0, width, height), written only in onLayout; onSizeChanged rebuilds the
     * path from whatever bounds the last layout left here, and onLayout then rebuilds it again
     * with fresh bounds.
     */
    private final RectF rect = new RectF();
    /**
     * Scratch array of four x/y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left, the order Path.addRoundRect and GradientDrawable.setCornerRadii expect;
     * computeCornerRadii overwrites and returns this same array on every call.
     */
    private final float[] cornerRadii = new float[8];
    private boolean laidOut = false;
    private GradientDrawable background = new GradientDrawable();
    private int cornerRadius;
    /**
     * When set, updateCornerPath replaces cornerRadius with half the larger side of rect.
     */
    private boolean roundAsCircle;
    private boolean roundTopLeft;
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;
    /**
     * Pixel width of the visible border; the paint strokes twice this width because the clip hides
     * the outer half of a centred stroke.
     */
    private int borderWidth;
    private int borderColor;
    /**
     * Stays 0 unless the elevation attribute is present or setElevation is called.
     */
    private float elevation;

    private void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        if (PatchProxy.proxy(new Object[]{context, attrs, defStyle, defStyleRes}, this, changeQuickRedirect, false, 38485, new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // In the layout editor every field keeps its default and no rounded background is
        // installed.
        if (isInEditMode()) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedRelativeLayout, defStyle, defStyleRes);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedRelativeLayout_rlRoundedCornerRadius, 0);
        roundAsCircle = typedArray.getBoolean(R.styleable.RoundedRelativeLayout_rlRoundAsCircle, false);
        roundTopLeft = typedArray.getBoolean(R.styleable.RoundedRelativeLayout_rlRoundTopLeft, true);
        roundTopRight = typedArray.getBoolean(R.styleable.RoundedRelativeLayout_rlRoundTopRight, true);
        roundBottomLeft = typedArray.getBoolean(R.styleable.RoundedRelativeLayout_rlRoundBottomLeft, true);
        roundBottomRight = typedArray.getBoolean(R.styleable.RoundedRelativeLayout_rlRoundBottomRight, true);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.RoundedRelativeLayout_rlRoundingBorderWidth, 0);
        borderColor = typedArray.getColor(R.styleable.RoundedRelativeLayout_rlRoundingBorderColor, 0);

        // The hasValue check leaves elevation at 0 when the attribute is absent; a present value
        // is rounded to whole pixels.
        if (typedArray.hasValue(R.styleable.RoundedRelativeLayout_rlRoundingElevation)) {
            elevation = typedArray.getDimensionPixelSize(R.styleable.RoundedRelativeLayout_rlRoundingElevation, 0);
        }
        typedArray.recycle();
        applyElevation(elevation);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Doubling via shift: borderWidth 3 gives a 6 px stroke, of which 3 px stay inside the
        // clip.
        borderPaint.setStrokeWidth(borderWidth << 1);
        // ORing with 0xFF000000 forces full alpha, so 0x80FF0000 becomes 0xFFFF0000 and the
        // default 0 becomes opaque black.
        background.setColor(borderColor | 0xFF000000);
        // Radii here use cornerRadius even in circle mode, because the size is not known yet;
        // updateCornerPath corrects them after layout.
        background.setCornerRadii(computeCornerRadii(cornerRadius));
        // Goes through super because this class's own setBackgroundDrawable and setBackground
        // discard their argument.
        super.setBackgroundDrawable(background);
    }

    @TargetApi(21)
    @Override
    public void setElevation(@Px float elevation) {
        if (PatchProxy.proxy(new Object[]{new Float(elevation)}, this, changeQuickRedirect, false, 38486, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setElevation(elevation);
        // Kept in the field so the value read from attributes and later calls agree;
        // applyElevation also lands here on API 21 and later.
        this.elevation = elevation;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 38487, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        updateCornerPath();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 38488, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // right - left and bottom - top give the size in the view's own coordinates, which is what
        // clipping and drawing use.
        rect.set(0, 0, right - left, bottom - top);
        laidOut = true;
        updateCornerPath();
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        laidOut = false;
    }

    /**
     * Discarded so the GradientDrawable installed in init remains the background and its radii
     * keep matching clipPath.
     */
    @Override
    public void setBackground(Drawable background) {
        // no-op
    }

    @Override
    public void setBackgroundDrawable(Drawable d) {
        // no-op
    }

    /**
     * Computes one radius and feeds the same radii to both the clip path and the background so
     * they stay aligned; for a 200x100 view with roundAsCircle the radius becomes 100.
     */
    private void updateCornerPath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        float radius = cornerRadius;
        if (roundAsCircle) {
            radius = Math.max(rect.width(), rect.height()) / 2;
        }
        clipPath.reset();
        clipPath.addRoundRect(rect, computeCornerRadii(radius), Path.Direction.CW);
        clipPath.close();
        background.setCornerRadii(computeCornerRadii(radius));
    }

    /**
     * A corner whose flag is false gets 0 for both its x and y radius, leaving it square.
     */
    private float[] computeCornerRadii(float cornerRadius) {
        cornerRadii[0] = roundTopLeft ? cornerRadius : 0;
        cornerRadii[1] = roundTopLeft ? cornerRadius : 0;
        cornerRadii[2] = roundTopRight ? cornerRadius : 0;
        cornerRadii[3] = roundTopRight ? cornerRadius : 0;
        cornerRadii[4] = roundBottomRight ? cornerRadius : 0;
        cornerRadii[5] = roundBottomRight ? cornerRadius : 0;
        cornerRadii[6] = roundBottomLeft ? cornerRadius : 0;
        cornerRadii[7] = roundBottomLeft ? cornerRadius : 0;
        return cornerRadii;
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 38491, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clipping before super.draw means the background, this view's content and every child are
        // all cut to the outline.
        canvas.clipPath(clipPath);
        super.draw(canvas);
        // The border is skipped when the width is 0 or the colour is exactly 0; it is drawn after
        // the children under the same clip.
        if (borderWidth > 0 && borderColor != 0) {
            canvas.drawPath(clipPath, borderPaint);
        }
    }

    /**
     * On API 21 and later this goes through the overridden setElevation, which stores the value
     * again; older versions use ViewCompat.
     */
    private void applyElevation(float elevation) {
        if (PatchProxy.proxy(new Object[]{new Float(elevation)}, this, changeQuickRedirect, false, 38492, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.elevation = elevation;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(elevation);
        } else {
            ViewCompat.setElevation(this, elevation);
        }
    }

    /**
     * Rounds only the top corners with the given radius.
     */
    public final void setCornerRadius(int cornerRadius) {
        // The proxy receives the radius together with the fixed corner flags true, true, false,
        // false that this method applies.
        if (PatchProxy.proxy(new Object[]{cornerRadius, (byte) 1, (byte) 1, (byte) 0, (byte) 0}, this, changeQuickRedirect, false, 38497, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only when the radius or the corner flags differ does it rebuild the path and request a
        // redraw, so repeated calls with the same radius do no work.
        if (!(this.cornerRadius == cornerRadius && roundTopLeft
                && roundTopRight && !roundBottomLeft && !roundBottomRight)) {
            this.cornerRadius = cornerRadius;
            roundTopLeft = true;
            roundTopRight = true;
            roundBottomLeft = false;
            roundBottomRight = false;
            updateCornerPath();
            postInvalidate();
        }
    }
}
