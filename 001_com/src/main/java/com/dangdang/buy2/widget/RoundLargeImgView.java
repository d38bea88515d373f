/*
 * An image view for large, tiled images whose output is clipped to a rounded rectangle. The
 * constructor sets up a white mask paint and an SRC_IN paint and scales the 6dp default radius to
 * pixels. onLayout keeps bounds equal to the view's size. draw then uses both paints with two
 * offscreen layers so that only pixels inside the rounded shape survive.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundLargeImgView extends SubsamplingScaleImageView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the view's local rectangle, refreshed on each layout; it is empty until the first
     * layout.
     */
    private final RectF bounds;
    private final Paint clipPaint;
    private final Paint maskPaint;
    private float radius;

    public RoundLargeImgView(Context context) {
        this(context, null);
    }

    public RoundLargeImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fields are assigned before the PatchProxy check, so they are set even if the rest of
        // the setup is skipped.
        this.bounds = new RectF();
        this.radius = 6.0F;
        this.clipPaint = new Paint();
        this.maskPaint = new Paint();
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25841, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.clipPaint.setAntiAlias(true);
        this.clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.maskPaint.setAntiAlias(true);
        // -1 is opaque white; for SRC_IN only the mask's alpha matters.
        this.maskPaint.setColor(-1);
        float density = this.getResources().getDisplayMetrics().density;
        // For example, at density 3.0 the 6dp default becomes 18 pixels.
        this.radius *= density;
    }

    public final void expandRadius() {
        if (PatchProxy.proxy(new Object[]{20.0F}, this, patchRedirect, false, 25842, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 20 is stored as pixels, without the density scaling the constructor applies to the
        // default.
        radius = 20F;
        this.invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, 25843, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        int width = this.getWidth();
        int height = this.getHeight();
        this.bounds.set(0.0F, 0.0F, (float) width, (float) height);
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 25844, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The outer layer holds the rounded mask, and the inner layer, merged with SRC_IN on
        // restore, receives the image. The first restore keeps image pixels only where the mask is
        // opaque; the second puts the result on the real canvas. The two restores must match the
        // two saveLayer calls.
        canvas.saveLayer(this.bounds, this.maskPaint, 31);
        canvas.drawRoundRect(this.bounds, this.radius, this.radius, this.maskPaint);
        canvas.saveLayer(this.bounds, this.clipPaint, 31);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }
}
