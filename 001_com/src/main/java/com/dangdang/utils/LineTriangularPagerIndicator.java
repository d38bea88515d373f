/*
 * Draws a tab indicator: a baseline along the bottom of the view with an upward triangle notch
 * under the current tab. The pager framework hands in tab bounds through onPositionDataProvide and
 * scroll progress through onPageScrolled, which moves centerX and calls invalidate so onDraw
 * redraws. Until position data arrives, centerX stays 0 and the notch sits at the left edge.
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

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * 直线三角形指示器
 */
@NBSInstrumented
public class LineTriangularPagerIndicator extends View implements IPagerIndicator {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint linePaint;
    private Paint trianglePaint;
    private int triangleWidth;
    private int triangleHeight;
    /**
     * Linear, so the notch moves in direct proportion to the scroll offset.
     */
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Horizontal pixel position of the notch apex.
     */
    private float centerX;
    private List<PositionData> dataList;
    public LineTriangularPagerIndicator(Context context) {
        super(context);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 38905, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trianglePaint.setStyle(Paint.Style.FILL);
        float linewidth = UIUtil.dip2px(context, 0.5);
        int densityWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Screens narrower than 700 px use a 1dp line with triangle edges at half that width;
        // wider screens use 0.5dp for both.
        if (densityWidth < 700) {
            linewidth = UIUtil.dip2px(context, 1);
        }
        linePaint.setStrokeWidth(linewidth);
        trianglePaint.setStrokeWidth(densityWidth < 700 ? linewidth / 2 : linewidth);
        linePaint.setColor(Color.parseColor("#FF969696"));
        trianglePaint.setColor(Color.parseColor("#FF969696"));
        // The notch is 14dp wide at its base and 8dp tall.
        triangleWidth = UIUtil.dip2px(context, 14);
        triangleHeight = UIUtil.dip2px(context, 8);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 38906, new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }
        // Four segments at the view's bottom edge: from the left edge to the notch's left foot, up
        // to the apex, down to the right foot, then on to the right edge; e.g. centerX 100 and a
        // 14 px base put the feet at 93 and 107.
        canvas.drawLine(0, getHeight(), centerX - triangleWidth / 2, getHeight(), linePaint);
        canvas.drawLine(centerX - triangleWidth / 2, getHeight(), centerX, getHeight() - triangleHeight, trianglePaint);
        canvas.drawLine(centerX, getHeight() - triangleHeight, centerX + triangleWidth / 2, getHeight(), trianglePaint);
        canvas.drawLine(centerX + triangleWidth / 2, getHeight(), getWidth(), getHeight(), linePaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, 38907, new Class[]{int.class, float.class, int.class}, void.class).isSupported) {
            return;
        } else if (dataList != null && dataList.isEmpty() == false) {
            PositionData current = FragmentContainerHelper.getImitativePositionData(dataList, position);
            PositionData next = FragmentContainerHelper.getImitativePositionData(dataList, position + 1);

            // Tab center is left plus half the width.
            float currentIndicatorCenterX = current.mLeft + (current.mRight - current.mLeft) / 2;
            float nextIndicatorCenterX = next.mLeft + (next.mRight - next.mLeft) / 2;

            // Interpolates between the two tab centers, e.g. centers 50 and 150 at offset 0.3 give
            // 80.
            centerX = currentIndicatorCenterX + (nextIndicatorCenterX - currentIndicatorCenterX) * interpolator.getInterpolation(positionOffset);
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selection is only reported to the instrumentation; the notch position comes from
        // onPageScrolled alone.
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        NBSActionInstrumentation.onPageSelectedExit();

    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Keeps the framework's list; onPageScrolled reads it on every scroll.
        this.dataList = dataList;
    }
}
