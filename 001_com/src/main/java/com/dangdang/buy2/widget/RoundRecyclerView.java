/*
 * A RecyclerView clipped to rounded corners with a 6dp radius, using the same layered-mask drawing
 * as RoundLargeImgView. The constructor converts the radius to pixels and configures the paints,
 * and bounds follow the view size after each layout. draw renders a white rounded mask, then draws
 * the list through an SRC_IN layer so that everything outside the corners is dropped.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect patchRedirect;
    private final RectF bounds;
    private final Paint clipPaint;
    private final Paint maskPaint;
    private float radius;

    /**
     * Only constructors that take an AttributeSet are declared.
     */
    public RoundRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bounds = new RectF();
        this.radius = 6.0F;
        this.clipPaint = new Paint();
        this.maskPaint = new Paint();
        // When this call is patched, setup below is skipped, so the paints keep their defaults and
        // the radius stays 6 without density scaling.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25845, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.clipPaint.setAntiAlias(true);
        this.clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.maskPaint.setAntiAlias(true);
        this.maskPaint.setColor(-1);
        float density = this.getResources().getDisplayMetrics().density;
        this.radius *= density;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, 25847, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // super lays out the children first; bounds then take the final width and height that draw
        // clips to.
        super.onLayout(changed, left, top, right, bottom);
        int width = this.getWidth();
        int height = this.getHeight();
        this.bounds.set(0.0F, 0.0F, (float) width, (float) height);
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 25848, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // draw is overridden rather than dispatchDraw, so the background and scrollbars are
        // clipped together with the items.
        canvas.saveLayer(this.bounds, this.maskPaint, 31);
        canvas.drawRoundRect(this.bounds, this.radius, this.radius, this.maskPaint);
        canvas.saveLayer(this.bounds, this.clipPaint, 31);
        super.draw(canvas);
        // The restores unwind in reverse order: first the SRC_IN content layer onto the mask, then
        // the masked result onto the canvas.
        canvas.restore();
        canvas.restore();
    }
}
