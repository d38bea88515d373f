/*
 * Rounds the corners of a LinearLayout by drawing the children into an offscreen layer and masking
 * it with a RoundCornerHelper. The helper is configured from XML attributes at construction and
 * resized in onSizeChanged. It receives new radii from the setters, each followed by invalidate so
 * that refreshRegion runs before the redraw.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundLinearLayout extends LinearLayout implements RoundCornerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not yet assigned while the LinearLayout constructor runs; field initializers run only after
     * super returns.
     */
    private RoundCornerHelper cornerHelper = new RoundCornerHelper();

    /**
     * Chains to the three-argument constructor with null attributes and a default style of 0, so
     * initAttrs is called once.
     */
    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cornerHelper.initAttrs(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, 10346, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Runs after super so the helper sees the final width and height before the next
            // dispatchDraw.
            this.cornerHelper.onSizeChanged(this, w, h);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 10347, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            // Children are drawn into an offscreen layer so the corner mask can be applied on top
            canvas.saveLayer(this.cornerHelper.bounds, null, 31);
            super.dispatchDraw(canvas);
            // The mask must be drawn after the children to cover them, and restore must follow to
            // composite the layer back. Each saveLayer needs exactly one restore.
            this.cornerHelper.drawMask(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void setRadius(int radiusDp) {
        if (!PatchProxy.proxy(new Object[]{radiusDp}, this, changeQuickRedirect, false, 10348, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Sets all entries of radii to the same float value, unchanged from the argument, then
            // invalidates so the region is rebuilt.
            for (int i = 0; i < this.cornerHelper.radii.length; ++i) {
                this.cornerHelper.radii[i] = (float) radiusDp;
            }

            this.invalidate();
        }
    }

    @Override
    public final void setTopRadius(int radiusDp) {
        if (!PatchProxy.proxy(new Object[]{radiusDp}, this, changeQuickRedirect, false, 10349, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The top four entries take the radius and the bottom four are cleared, undoing any
            // earlier setBottomRadius.
            this.cornerHelper.radii[0] = this.cornerHelper.radii[1] = this.cornerHelper.radii[2] = this.cornerHelper.radii[3] = (float) radiusDp;
            this.cornerHelper.radii[4] = this.cornerHelper.radii[5] = this.cornerHelper.radii[6] = this.cornerHelper.radii[7] = 0.0F;
            this.invalidate();
        }
    }

    @Override
    public final void setBottomRadius(int radiusDp) {
        if (!PatchProxy.proxy(new Object[]{radiusDp}, this, changeQuickRedirect, false, 10350, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.cornerHelper.radii[0] = this.cornerHelper.radii[1] = this.cornerHelper.radii[2] = this.cornerHelper.radii[3] = 0.0F;
            this.cornerHelper.radii[4] = this.cornerHelper.radii[5] = this.cornerHelper.radii[6] = this.cornerHelper.radii[7] = (float) radiusDp;
            this.invalidate();
        }
    }

    @Override
    public void invalidate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10355, new Class[0], Void.TYPE).isSupported) {
            // A call reached while the LinearLayout constructor is still running finds
            // cornerHelper null, so the refresh is skipped and only super.invalidate runs.
            if (this.cornerHelper != null) {
                this.cornerHelper.refreshRegion(this);
            }

            super.invalidate();
        }
    }
}
