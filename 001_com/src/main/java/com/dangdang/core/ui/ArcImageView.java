/*
 * Image view whose bottom edge is clipped to a quadratic curve. The constructor reads the curve's
 * maximum depth from attributes, onLayout caches the view size, and draw builds a clip path from
 * that size before letting the image draw. setArcHeight flattens the curve, up to a straight edge
 * at arcDepth, and requests a redraw.
 */
package com.dangdang.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ArcImageView extends AppCompatImageView {

    /**
     * Static hook read by each PatchProxy.proxy call here; when a call reports isSupported, the
     * method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Cached in onLayout only when the layout changed; both are 0 before the first layout, so the
     * clip path has no area and nothing shows until then.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * Offset of the curve's control point above the bottom edge; setArcHeight caps it at arcDepth.
     */
    private int arcHeight = 0;
    private int arcDepth;

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!PatchProxy.proxy(new Object[]{attrs}, this, patchRedirect, false, 24402, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            // Below Lollipop the view draws on a software layer, so the clipPath in draw is
            // applied by a software canvas.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            TypedArray ta = getContext().obtainStyledAttributes(attrs, WidgetResources.Styleable.ArcImageView);
            arcDepth = ta.getDimensionPixelOffset(WidgetResources.Styleable.ArcImageView_arcDepth, 0);
            ta.recycle();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : 0), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, patchRedirect, false, 24403, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onLayout(changed, left, top, right, bottom);
            if (changed) {
                this.viewWidth = getMeasuredWidth();
                this.viewHeight = getMeasuredHeight();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 24404, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            // Clip the bottom edge to a curve before drawing the image
            Path path = new Path();
            path.moveTo(0.0f, 0.0f);
            path.lineTo(0.0f, (float) (this.viewHeight - this.arcDepth));
            // Control point at (width/2, height - arcHeight) puts the curve's middle at height -
            // (arcDepth + arcHeight)/2. With height 200 and arcDepth 40, arcHeight 0 puts the
            // middle at 180, and arcHeight 40 gives a flat edge at 160.
            path.quadTo((float) (this.viewWidth / 2), (float) (this.viewHeight - this.arcHeight), (float) this.viewWidth, (float) (this.viewHeight - this.arcDepth));
            path.lineTo((float) this.viewWidth, 0.0f);
            path.close();
            // Flags 3 add anti-aliasing and bitmap filtering to drawing on this canvas.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.clipPath(path);
            super.draw(canvas);
        }
    }

    public final void setArcHeight(int height) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(height)}, this, patchRedirect, false, 24405, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.arcHeight = height;
            // Clamp: with arcDepth 40, a request of 60 stores 40.
            if (this.arcHeight > this.arcDepth) {
                this.arcHeight = this.arcDepth;
            }
            invalidate();
        }
    }

    public final int getArcDepth() {
        return this.arcDepth;
    }
}
