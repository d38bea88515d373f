/*
 * RecyclerView that clips its drawing to a rectangle with rounded top corners and draws no left
 * fading edge. onDraw rebuilds the clip path from the current width and height on each call,
 * unless a patch supplies the path. It then lets RecyclerView draw inside that clip.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RightFadingEdgeRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeRedirect;
    private Path roundPath;

    public RightFadingEdgeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public RightFadingEdgeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RightFadingEdgeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeRedirect, false, 21841, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            // A second patch check can supply the clip path in place of the one built below.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21840, new Class[0], Path.class);
            Path clipPath;
            if (result.isSupported) {
                clipPath = (Path) result.result;
            } else {
                RectF rect = new RectF(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
                this.roundPath = new Path();
                int radius = DensityUtils.dip2px(this.getContext(), 16);
                // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the two top corners get the 16dp curve.
                this.roundPath.addRoundRect(rect, new float[]{(float) radius, (float) radius, (float) radius, (float) radius, 0.0F, 0.0F, 0.0F, 0.0F}, Path.Direction.CCW);
                clipPath = this.roundPath;
            }

            // The clip is set before RecyclerView's own onDraw, so what that draws is kept inside
            // the rounded shape.
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
        }
    }

    /**
     * Zero strength means no fade is drawn at the left edge.
     */
    @Override
    public float getLeftFadingEdgeStrength() {
        return 0.0F;
    }
}
