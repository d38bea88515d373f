/*
 * Clips an ImageView's drawing to a shape with a straight top and sides and a curved bottom edge,
 * rebuilding the clip path from the canvas size on every draw before the image is painted.
 */
package com.dangdang.discovery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BezierImageView extends ImageView {
    private int width;
    private int height;
    private Path path;

    public BezierImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPath();
    }

    public BezierImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPath();
    }

    private void initPath() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28649, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 28650, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        width = canvas.getWidth();
        height = canvas.getHeight();
        path.reset();
        // The sides end at 90% of the height and the control point sits at 110%, so the curve's
        // midpoint lands on the bottom edge: for height 200 the ends are at 180, the control at
        // 220, and the lowest point at 0.25·180 + 0.5·220 + 0.25·180 = 200.
        path.moveTo(0, height * 0.9f);
        path.quadTo(width / 2.0f, height * 1.1f, width, height * 0.9f);
        path.lineTo(width, 0);
        path.lineTo(0, 0);
        path.close();
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public static ChangeQuickRedirect patchRedirect;
}
