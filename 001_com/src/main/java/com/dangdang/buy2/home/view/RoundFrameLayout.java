/*
 * Gives a FrameLayout rounded corners by drawing its children into an offscreen layer and letting
 * a RoundCornerHelper mask that layer. The helper takes its initial corners from XML attributes,
 * its size from onSizeChanged, and its radii from the setters. Each setter ends in invalidate,
 * which refreshes the helper's region and then redraws.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundFrameLayout extends FrameLayout implements RoundCornerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only after the FrameLayout constructor has returned, because field initializers run
     * after super.
     */
    private RoundCornerHelper cornerHelper = new RoundCornerHelper();

    /**
     * Both shorter constructors funnel into the three-argument one, passing null attributes and a
     * default style of 0, so attributes are read once.
     */
    public RoundFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cornerHelper.initAttrs(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, 10332, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The base class handles the size change first; the helper then recomputes from the
            // new width and height before any draw.
            super.onSizeChanged(w, h, oldw, oldh);
            this.cornerHelper.onSizeChanged(this, w, h);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 10333, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            // Children are drawn into an offscreen layer so the corner mask can be applied on top
            canvas.saveLayer(this.cornerHelper.bounds, null, 31);
            super.dispatchDraw(canvas);
            // Order matters: children first, then the mask over them, then restore to composite
            // the layer. Dropping restore would leave the layer on the canvas stack.
            this.cornerHelper.drawMask(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void setRadius(int radiusDp) {
        if (!PatchProxy.proxy(new Object[]{radiusDp}, this, changeQuickRedirect, false, 10334, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Every entry of radii receives the same value, cast to float without conversion,
            // before invalidate rebuilds the region.
            for (int i = 0; i < this.cornerHelper.radii.length; ++i) {
                this.cornerHelper.radii[i] = (float) radiusDp;
            }

            this.invalidate();
        }
    }

    @Override
    public final void setTopRadius(int radiusDp) {
        if (!PatchProxy.proxy(new Object[]{radiusDp}, this, changeQuickRedirect, false, 10335, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Entries 0 to 3 get the radius and 4 to 7 are zeroed; setBottomRadius does the
            // reverse, so the last top or bottom call wins.
            this.cornerHelper.radii[0] = this.cornerHelper.radii[1] = this.cornerHelper.radii[2] = this.cornerHelper.radii[3] = (float) radiusDp;
            this.cornerHelper.radii[4] = this.cornerHelper.radii[5] = this.cornerHelper.radii[6] = this.cornerHelper.radii[7] = 0.0F;
            this.invalidate();
        }
    }

    @Override
    public final void setBottomRadius(int radiusDp) {
        if (!PatchProxy.proxy(new Object[]{radiusDp}, this, changeQuickRedirect, false, 10336, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.cornerHelper.radii[0] = this.cornerHelper.radii[1] = this.cornerHelper.radii[2] = this.cornerHelper.radii[3] = 0.0F;
            this.cornerHelper.radii[4] = this.cornerHelper.radii[5] = this.cornerHelper.radii[6] = this.cornerHelper.radii[7] = (float) radiusDp;
            this.invalidate();
        }
    }

    @Override
    public void invalidate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10341, new Class[0], Void.TYPE).isSupported) {
            // If the FrameLayout constructor triggers invalidate, cornerHelper has not been
            // assigned yet. The null check skips the refresh and still lets super redraw.
            if (this.cornerHelper != null) {
                this.cornerHelper.refreshRegion(this);
            }

            super.invalidate();
        }
    }
}
