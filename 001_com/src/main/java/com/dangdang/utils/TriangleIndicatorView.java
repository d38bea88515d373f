/*
 * A tab indicator that draws a thin line along the bottom edge with an upward triangular notch
 * under the current tab. The navigator hands in tab positions through onPositionDataProvide. Each
 * scroll event then moves indicatorX between the midpoints of the current and next tab and calls
 * invalidate, and onDraw strokes four segments around that point. Until positions arrive,
 * scrolling changes nothing and the notch sits at x = 0.
 */
package com.dangdang.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

@NBSInstrumented
public final class TriangleIndicatorView extends View implements IPagerIndicator {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint linePaint;
    private Paint trianglePaint;
    private int triangleWidth;
    private int triangleHeight;
    /**
     * Centre of the notch in pixels, set only by onPageScrolled.
     */
    private float indicatorX;
    private List<net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData> indicatorItems;
    /**
     * Linear, so positionOffset passes through unchanged and the notch tracks the scroll exactly.
     */
    private Interpolator interpolator = new LinearInterpolator();

    public TriangleIndicatorView(Context context) {
        super(context);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33538, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so both paints fill and antialias.
        this.linePaint = new Paint(1);
        this.linePaint.setStyle(Paint.Style.FILL);
        this.trianglePaint = new Paint(1);
        this.trianglePaint.setStyle(Paint.Style.FILL);
        float lineWidth = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 0.5D);
        int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Screens under 700 px wide get a 1dp line instead of 0.5dp. The triangle stroke is halved
        // back on those screens, so the notch stays about 0.5dp thick on every screen.
        if (deviceWidth < 700) {
            lineWidth = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.0D);
        }

        this.linePaint.setStrokeWidth(lineWidth);
        this.trianglePaint.setStrokeWidth(deviceWidth < 700 ? lineWidth / 2.0F : lineWidth);
        this.linePaint.setColor(Color.parseColor("#FF969696"));
        this.trianglePaint.setColor(Color.parseColor("#FF969696"));
        // Notch size: 14dp wide at its base and 8dp tall, converted to whole pixels.
        this.triangleWidth = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 14.0D);
        this.triangleHeight = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 8.0D);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 33539, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }

        // Segments run left to right: baseline to the notch's left foot, up to the apex, down to
        // the right foot, then baseline to the right edge. All of them sit at y = getHeight().
        // Half the notch width uses integer division, so a 41 px notch gives 20 px on each side.
        canvas.drawLine(0.0F, (float) this.getHeight(), this.indicatorX - (float) (this.triangleWidth / 2), (float) this.getHeight(), this.linePaint);
        canvas.drawLine(this.indicatorX - (float) (this.triangleWidth / 2), (float) this.getHeight(), this.indicatorX, (float) this.getHeight() - (float) this.triangleHeight, this.trianglePaint);
        canvas.drawLine(this.indicatorX, (float) this.getHeight() - (float) this.triangleHeight, this.indicatorX + (float) (this.triangleWidth / 2), (float) this.getHeight(), this.trianglePaint);
        canvas.drawLine(this.indicatorX + (float) (this.triangleWidth / 2), (float) this.getHeight(), (float) this.getWidth(), (float) this.getHeight(), this.linePaint);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, 33540, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Without positions there is nothing to interpolate, so the event is ignored.
        if (this.indicatorItems != null && !this.indicatorItems.isEmpty()) {
            net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData currentData = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(this.indicatorItems, position);
            net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData nextData = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(this.indicatorItems, position + 1);
            // Each item's midpoint lies between its mLeft and mRight. The indicator moves between the
            // current and next midpoints by positionOffset. Example: midpoints 50 and 150 with
            // offset 0.25 give 75.
            float currentX = currentData.mLeft + (currentData.mRight - currentData.mLeft) / 2;
            float nextX = nextData.mLeft + (nextData.mRight - nextData.mLeft) / 2;
            this.indicatorX = currentX + (nextX - currentX) * this.interpolator.getInterpolation(positionOffset);
            this.invalidate();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Only instrumentation hooks run here; selecting a page does not move the notch, which
        // follows scroll events alone.
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public final void onPositionDataProvide(List<net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData> dataList) {
        // Keeps the list reference; later scroll events read it for tab bounds.
        this.indicatorItems = dataList;
    }
}
