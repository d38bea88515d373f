/*
 * Clips a view's drawn pixels to a rounded rectangle whose corner radii come from layout
 * attributes or from setRadii. loadAttributes must run first, since it creates the bounds, path
 * and paint that the other methods use. setSize stores the view size and builds the path inside
 * the padding, and updatePath rebuilds it after changes. The views in this package save a layer
 * over getBounds(), draw into it, then call applyClip. applyClip blends a filled shape so that
 * pixels outside the rounded rectangle become transparent.
 */
package com.dangdang.buy2.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RoundClipHelper {

    public static ChangeQuickRedirect patchRedirect;
    private RectF bounds;
    /**
     * Color -1 is opaque white. With DST_IN and DST_OUT only its alpha matters, so the color
     * itself never shows.
     */
    private Paint paint;
    private Path path;
    // Path radii: top-left, top-right, bottom-right, bottom-left (x and y each).
    private float[] radii = new float[8];

    /**
     * Each corner attribute falls back to radius, which defaults to 0. For example, radius
     * resolving to 8px with only radiusTopLeft set to 16px gives 16 at top-left and 8 at the other
     * three corners.
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        if (!PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 22747, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, WidgetResources.Styleable.RoundView);
            int radius = obtainStyledAttributes.getDimensionPixelOffset(WidgetResources.Styleable.RoundView_radius, 0);
            int radiusTopLeft = obtainStyledAttributes.getDimensionPixelOffset(WidgetResources.Styleable.RoundView_radiusTopLeft, radius);
            int radiusTopRight = obtainStyledAttributes.getDimensionPixelOffset(WidgetResources.Styleable.RoundView_radiusTopRight, radius);
            int radiusBottomLeft = obtainStyledAttributes.getDimensionPixelOffset(WidgetResources.Styleable.RoundView_radiusBottomLeft, radius);
            int radiusBottomRight = obtainStyledAttributes.getDimensionPixelOffset(WidgetResources.Styleable.RoundView_radiusBottomRight, radius);
            obtainStyledAttributes.recycle();
            // Both slots of a corner get the same value, so each corner is a circular arc rather
            // than an elliptical one.
            float[] fArr = this.radii;
            float topLeft = radiusTopLeft;
            fArr[1] = topLeft;
            fArr[0] = topLeft;
            float[] fArr2 = this.radii;
            float topRight = radiusTopRight;
            fArr2[3] = topRight;
            fArr2[2] = topRight;
            float[] fArr3 = this.radii;
            float bottomRight = radiusBottomRight;
            fArr3[5] = bottomRight;
            fArr3[4] = bottomRight;
            float[] fArr4 = this.radii;
            float bottomLeft = radiusBottomLeft;
            fArr4[7] = bottomLeft;
            fArr4[6] = bottomLeft;
            // These are created here rather than at declaration, so setSize, updatePath and
            // applyClip depend on loadAttributes having run.
            this.bounds = new RectF();
            this.path = new Path();
            this.paint = new Paint();
            this.paint.setColor(-1);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setAntiAlias(true);
        }
    }

    public final void setSize(View view, int w, int h) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(w), Integer.valueOf(h)}, this, patchRedirect, false, 22748, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.bounds.set(0.0F, 0.0F, w, h);
            updatePath(view);
        }
    }

    public final void updatePath(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22749, new Class[]{View.class}, Void.TYPE).isSupported) {
            int width = (int) this.bounds.width();
            int height = (int) this.bounds.height();
            // Example: a 200 by 100 view with padding 10 on every side gives a rounded rectangle
            // from (10,10) to (190,90), so the padding band is cleared as well.
            RectF rectF = new RectF();
            rectF.left = view.getPaddingLeft();
            rectF.top = view.getPaddingTop();
            rectF.right = width - view.getPaddingRight();
            rectF.bottom = height - view.getPaddingBottom();
            this.path.reset();
            this.path.addRoundRect(rectF, this.radii, Path.Direction.CW);
        }
    }

    public final void applyClip(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 22750, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            // Older versions keep the content inside the rounded path; newer ones erase everything outside it.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                // DST_IN keeps the layer's pixels only where the path is painted.
                this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawPath(this.path, this.paint);
                return;
            }
            this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            // The full bounds minus the rounded path leaves only the corners and the padding band,
            // and DST_OUT then clears exactly those pixels.
            Path path = new Path();
            path.addRect(0.0F, 0.0F, (float) ((int) this.bounds.width()), (float) ((int) this.bounds.height()), Path.Direction.CW);
            path.op(this.path, Path.Op.DIFFERENCE);
            canvas.drawPath(path, this.paint);
        }
    }

    /**
     * Only stores the values. The path keeps its old shape until updatePath runs, which the views
     * here reach through invalidate.
     */
    public final void setRadii(int radiusLT, int radiusRT, int radiusRB, int radiusLB) {
        float[] fArr = this.radii;
        float topLeft = (float) radiusLT;
        fArr[1] = topLeft;
        fArr[0] = topLeft;
        float[] fArr2 = this.radii;
        float topRight = (float) radiusRT;
        fArr2[3] = topRight;
        fArr2[2] = topRight;
        float[] fArr3 = this.radii;
        float bottomRight = (float) radiusRB;
        fArr3[5] = bottomRight;
        fArr3[4] = bottomRight;
        float[] fArr4 = this.radii;
        float bottomLeft = (float) radiusLB;
        fArr4[7] = bottomLeft;
        fArr4[6] = bottomLeft;
    }

    /**
     * Returns the live RectF, so later setSize calls change what callers hold.
     */
    public final RectF getBounds() {
        return this.bounds;
    }
}
