/*
 * Draws a guide overlay: a half-transparent black mask over the whole view with a
 * rounded-rectangle hole, plus a guide image placed relative to that hole. The caller positions
 * the hole with setOffset; the sizes are fixed in dp at construction.
 */
package com.dangdang.buy2.agilemydang.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 金铃铛迁移引导(图片+遮罩)
 */
@NBSInstrumented
public class GoldBellMigrateGuideView extends View {
    private Bitmap guideBitmap;
    /**
     * The hole is 70dp wide and 56dp tall with 8dp corners. The image's top-left sits 10dp left of
     * and 16dp above the hole's top-left, because bitmapLeft and bitmapTop are negative.
     */
    private int cornerRadius, holeWidth, holeHeight, offsetX, offsetY, bitmapLeft, bitmapTop;
    private Paint bitmapPaint;
    private Paint maskPaint;
    public static ChangeQuickRedirect changeQuickRedirect;

    public GoldBellMigrateGuideView(Context context) {
        super(context);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7839, new Class[0], Void.TYPE).isSupported) {
            maskPaint = new Paint();
            bitmapPaint = new Paint();
            maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // ARGB value whose alpha byte 7f makes the mask roughly half-opaque black.
            maskPaint.setColor(Color.parseColor("#7f000000"));
            guideBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.gold_bell_mig_guide_img);
            bitmapLeft = -DensityUtils.dip2px(getContext(), 10);
            bitmapTop = -DensityUtils.dip2px(getContext(), 16);
            holeHeight = DensityUtils.dip2px(getContext(), 56);
            holeWidth = DensityUtils.dip2px(getContext(), 70);
            cornerRadius = DensityUtils.dip2px(getContext(), 8);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7840, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        Path path;
        // A second redirect check may supply the Path; otherwise the mask path is built from the
        // measured size and the hole fields on every draw.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7841, new Class[0], Path.class);
        if (proxy.isSupported) {
            path = (Path) proxy.result;
        } else {
            // full-screen mask with a rounded hole cut out (even-odd fill)
            Path path2 = new Path();
            path2.addRect(new RectF(0f, 0f, getMeasuredWidth(), getMeasuredHeight()), Path.Direction.CW);
            // Example: with offset (100, 200) and 210px by 168px for the hole size, the hole spans
            // from (100, 200) to (310, 368).
            path2.addRoundRect(new RectF(offsetX, offsetY, offsetX + holeWidth, offsetY + holeHeight), cornerRadius, cornerRadius, Path.Direction.CW);
            path2.setFillType(Path.FillType.EVEN_ODD);
            path = path2;
        }
        canvas.drawPath(path, maskPaint);
        // Translating to the hole's corner makes the bitmap coordinates relative to the hole, so
        // the image follows whatever offset was set.
        canvas.translate(offsetX, offsetY);
        canvas.drawBitmap(guideBitmap, bitmapLeft, bitmapTop, bitmapPaint);
    }

    /**
     * No invalidate is issued here; the new offset shows on the next draw.
     */
    public final void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }
}
