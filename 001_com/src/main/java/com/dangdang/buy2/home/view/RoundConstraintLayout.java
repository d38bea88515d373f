/*
 * Clips a ConstraintLayout's children to rounded corners using a RoundCornerHelper. The helper
 * reads corner settings from the XML attributes at construction, gets each new size in
 * onSizeChanged, and draws its mask over the children in dispatchDraw. The radius setters write
 * the helper's radii array and then call invalidate, which refreshes the helper's region before
 * the redraw, so the radii must be written before that call.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundConstraintLayout extends ConstraintLayout implements RoundCornerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by a field initializer, which runs only after the super constructor returns.
     */
    private RoundCornerHelper cornerHelper = new RoundCornerHelper();

    /**
     * The one- and two-argument constructors chain to the three-argument one with null attributes
     * and a default style of 0, so initAttrs runs exactly once per instance.
     */
    public RoundConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cornerHelper.initAttrs(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, 10322, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The helper gets the new size after the base class has handled it, and before the
            // next draw uses its bounds.
            super.onSizeChanged(w, h, oldw, oldh);
            this.cornerHelper.onSizeChanged(this, w, h);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 10323, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            // Children are drawn into an offscreen layer so the corner mask can be applied on top
            canvas.saveLayer(this.cornerHelper.bounds, null, 31);
            super.dispatchDraw(canvas);
            // The mask is drawn after the children so it lies over them. restore then composites
            // the layer onto the canvas, so saveLayer and restore must stay paired.
            this.cornerHelper.drawMask(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void setRadius(int radiusDp) {
        if (!PatchProxy.proxy(new Object[]{radiusDp}, this, changeQuickRedirect, false, 10324, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Writes the same value to every entry of radii, cast to float and stored unchanged.
            // invalidate then rebuilds the helper's region from the new values.
            for (int i = 0; i < this.cornerHelper.radii.length; ++i) {
                this.cornerHelper.radii[i] = (float) radiusDp;
            }

            this.invalidate();
        }
    }

    @Override
    public final void setTopRadius(int radiusDp) {
        if (!PatchProxy.proxy(new Object[]{radiusDp}, this, changeQuickRedirect, false, 10325, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Indices 0 to 3 are set together and 4 to 7 are cleared, so this setter and
            // setBottomRadius each zero the other half.
            this.cornerHelper.radii[0] = this.cornerHelper.radii[1] = this.cornerHelper.radii[2] = this.cornerHelper.radii[3] = (float) radiusDp;
            this.cornerHelper.radii[4] = this.cornerHelper.radii[5] = this.cornerHelper.radii[6] = this.cornerHelper.radii[7] = 0.0F;
            this.invalidate();
        }
    }

    @Override
    public final void setBottomRadius(int radiusDp) {
        if (!PatchProxy.proxy(new Object[]{radiusDp}, this, changeQuickRedirect, false, 10326, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.cornerHelper.radii[0] = this.cornerHelper.radii[1] = this.cornerHelper.radii[2] = this.cornerHelper.radii[3] = 0.0F;
            this.cornerHelper.radii[4] = this.cornerHelper.radii[5] = this.cornerHelper.radii[6] = this.cornerHelper.radii[7] = (float) radiusDp;
            this.invalidate();
        }
    }

    @Override
    public void invalidate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10331, new Class[0], Void.TYPE).isSupported) {
            // Field initializers run after the super constructor. An invalidate reached while
            // ConstraintLayout is still being constructed therefore sees cornerHelper as null, and
            // this check lets that call go straight to super.
            if (this.cornerHelper != null) {
                this.cornerHelper.refreshRegion(this);
            }

            super.invalidate();
        }
    }
}
