/*
 * An AppCompat image view clipped either to rounded corners or, in circle mode, to an oval that
 * fills the view. Each constructor creates the paints and sets the 6dp default. initPaints then
 * configures the mask and SRC_IN paints and converts the radius to pixels. onLayout keeps bounds
 * matching the view size, and draw picks the mask shape from circle before drawing the image
 * through the SRC_IN layer. As a result, changing cornerRadius or circle needs only a redraw.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundedImageView extends AppCompatImageView {
    public static ChangeQuickRedirect patchRedirect;
    private final RectF bounds;
    private final Paint clipPaint;
    private final Paint maskPaint;
    /**
     * The value is in pixels; the default of 6 is scaled by density once, in initPaints.
     */
    private float cornerRadius;
    /**
     * Defaults to false, which gives rounded corners.
     */
    private boolean circle;

    public RoundedImageView(Context context) {
        super(context);
        this.bounds = new RectF();
        this.clipPaint = new Paint();
        this.maskPaint = new Paint();
        this.cornerRadius = 6.0F;
        // initPaints must run after the fields are set, because it multiplies cornerRadius and
        // needs the 6 already in place.
        this.initPaints();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bounds = new RectF();
        this.clipPaint = new Paint();
        this.maskPaint = new Paint();
        this.cornerRadius = 6.0F;
        this.initPaints();
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bounds = new RectF();
        this.clipPaint = new Paint();
        this.maskPaint = new Paint();
        this.cornerRadius = 6.0F;
        this.initPaints();
    }

    private void initPaints() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25849, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.clipPaint.setAntiAlias(true);
        this.clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.maskPaint.setAntiAlias(true);
        this.maskPaint.setColor(-1);
        float density = this.getResources().getDisplayMetrics().density;
        // For example, at density 2.0 the radius becomes 12 pixels.
        this.cornerRadius *= density;
    }

    /**
     * The value is taken as pixels and replaces the scaled default; it has no effect while circle
     * mode is on.
     */
    public final void setCornerRadius(float cornerRadius) {
        if (PatchProxy.proxy(new Object[]{new Float(cornerRadius)}, this, patchRedirect, false, 25850, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.cornerRadius = cornerRadius;
        this.invalidate();
    }

    /**
     * Draws the image as a circle (an oval in a view that is not square) in place of rounded
     * corners.
     */
    public final void setCircle(boolean circle) {
        this.circle = circle;
        this.invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, 25851, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // bounds start at (0, 0) because draw works in the view's local coordinates.
        this.bounds.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 25852, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        canvas.saveLayer(this.bounds, this.maskPaint, 31);
        // The mask shape is chosen on every draw, so setCircle and setCornerRadius take effect at
        // the next invalidate.
        if (this.circle) {
            canvas.drawOval(this.bounds, this.maskPaint);
        } else {
            canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.maskPaint);
        }
        // On restore with SRC_IN, content drawn in this layer survives only where the mask just
        // drawn is opaque.
        canvas.saveLayer(this.bounds, this.clipPaint, 31);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }
}
