/*
 * An AppCompatImageView whose whole rendering, background and image alike, is clipped to rounded
 * corners by a RoundClipHelper. Unlike the layouts, it wraps draw rather than dispatchDraw. So the
 * background and padding area fall inside the layer and are cleared outside the rounded path. The
 * constructor loads the radii, onSizeChanged sizes the path, and the corner setters update the
 * radii and invalidate.
 */
package com.dangdang.buy2.widget.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundImageView extends AppCompatImageView implements RoundCornerable {

    public static ChangeQuickRedirect patchRedirect;
    private RoundClipHelper roundHelper;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundHelper = new RoundClipHelper();
        roundHelper.loadAttributes(context, attrs);
    }

    /**
     * Runs once the view has a real size; before that, the layer bounds are empty.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, patchRedirect, false, 22738, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onSizeChanged(w, h, oldw, oldh);
            roundHelper.setSize(this, w, h);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 22739, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            // saveLayer with ALL_SAVE_FLAG allocates an offscreen buffer the size of the bounds on
            // each draw, and the clip needs it as its own backdrop.
            canvas.saveLayer(roundHelper.getBounds(), null, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            // Must follow super.draw, so that the image is already in the layer when the corners
            // are cleared.
            roundHelper.applyClip(canvas);
            canvas.restore();
        }
    }

    @Override
    public void invalidate() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22740, new Class[0], Void.TYPE).isSupported) {
            // The super constructor may call this before the helper exists.
            if (roundHelper != null) {
                roundHelper.updatePath(this);
            }
            super.invalidate();
        }
    }

    @Override
    public final void setCornerRadii(int radiusLT, int radiusRT, int radiusRB, int radiusLB) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(radiusLT), Integer.valueOf(radiusRT), Integer.valueOf(radiusRB), Integer.valueOf(radiusLB)}, this, patchRedirect, false, 22741, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            roundHelper.setRadii(radiusLT, radiusRT, radiusRB, radiusLB);
            invalidate();
        }
    }

    /**
     * Sets the same radius on every corner, through setCornerRadii.
     */
    @Override
    public final void setCornerRadius(int radius) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(radius)}, this, patchRedirect, false, 22742, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            setCornerRadii(radius, radius, radius, radius);
        }
    }
}
