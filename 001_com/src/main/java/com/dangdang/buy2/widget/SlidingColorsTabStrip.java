/*
 * Draws the decorations of a horizontal row whose children are tab titles: a colored indicator
 * under the current tab, a full-width bottom border and vertical dividers between titles. The
 * owning layout passes scroll progress through setScrollPosition and may swap colors through
 * setColorizer; both trigger a redraw. onDraw reads position, positionOffset and the active
 * colorizer to place and tint the indicator. While the offset is above 0, the indicator's edges
 * and color are interpolated toward the next tab. Without a custom colorizer, a built-in one with
 * one indicator color and one divider color is used.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 顶部显示除了Tab外颜色的滑动条
 */
public final class SlidingColorsTabStrip extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Indicator height in pixels, 3dp truncated, e.g. 6px at density 2.0.
     */
    private final int selectedIndicatorThickness;
    private final Paint indicatorPaint;
    /**
     * Fraction of the strip height that dividers span; onDraw clamps it to 0..1.
     */
    private final float dividerHeight;
    private final Paint dividerPaint;
    /**
     * Always 0, since 0 * density is 0, so the bottom border rectangle has no height.
     */
    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;
    private final int borderColor;
    private final SlidingTabColors defaultColorizer;
    /**
     * Custom colorizer; while null, onDraw uses defaultColorizer.
     */
    private SlidingColorsTabLayout.ColorTabColorizer tabColorizer;
    /**
     * Index of the tab the indicator starts from; it must be a valid child index when drawing.
     */
    private int position;
    /**
     * Progress toward the next tab; onDraw only interpolates when it is above 0.
     */
    private float positionOffset;

    SlidingColorsTabStrip(Context context) {
        this(context, null);
    }

    private SlidingColorsTabStrip(Context context, AttributeSet attrs) {

        super(context, attrs);
        // LinearLayout skips onDraw by default; clearing this flag makes onDraw run so the
        // indicator and dividers get painted.
        setWillNotDraw(false);
        final float density = getResources().getDisplayMetrics().density;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        // The theme foreground's RGB is reused with a low alpha for the border and the default
        // dividers.
        int themeForegroundColor = outValue.data;
        // borderColor为主题前景色加上0x26的alpha
        borderColor = withAlpha(themeForegroundColor, (byte) 0x26);
        // 默认的色彩器
        defaultColorizer = new SlidingTabColors();
        defaultColorizer.setIndicatorColors(new int[]{0xFF33B5E5});
        defaultColorizer.setDividerColors(new int[]{withAlpha(themeForegroundColor, (byte) 0x20)});
        bottomBorderThickness = (int) (0 * density); // 底部border暂时不显示
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(borderColor);
        selectedIndicatorThickness = (int) (3 * density);
        indicatorPaint = new Paint();
        dividerHeight = 0.5f;
        dividerPaint = new Paint();
        // Divider lines are 1dp wide, truncated to whole pixels.
        dividerPaint.setStrokeWidth((int) (1 * density)); // 默认为1

    }

    /**
     * 设置自定义的tabColorizer
     *
     * @param tabColorizer
     */
    final void setColorizer(SlidingColorsTabLayout.ColorTabColorizer tabColorizer) {
        if (PatchProxy.proxy(new Object[]{tabColorizer}, this, patchRedirect, false, 21941, new Class[]{SlidingColorsTabLayout.ColorTabColorizer.class}, Void.TYPE).isSupported) {
            return;
        }
        this.tabColorizer = tabColorizer;
        // Redraws so the new colors show at once.
        invalidate();
    }

    /**
     * 设置滑动的偏移
     *
     * @param position       当前position
     * @param positionOffset 滑动的偏移
     */
    final void setScrollPosition(int position, float positionOffset) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Float.valueOf(positionOffset)}, this, patchRedirect, false, 21944, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.position = position;
        this.positionOffset = positionOffset;
        // Each call redraws, so the indicator follows the scroll frame by frame.
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 21945, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        final int height = getHeight();
        final int childCount = getChildCount();
        // Divider的高度
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeight), 1f) * height);

        // 色彩器
        final SlidingColorsTabLayout.ColorTabColorizer colorizer = tabColorizer != null ? tabColorizer : defaultColorizer;
        // 绘制indicator
        if (childCount > 0) {
            // getChildAt returns null for an index outside the children, so position has to match
            // an existing tab here.
            View selectedTitle = getChildAt(position);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            // 要绘制的color
            int color = colorizer.getIndicatorColor(position);

            // 当有positionOffset时候，设置
            if (positionOffset > 0f && position < (getChildCount() - 1)) {
                int nextColor = colorizer.getIndicatorColor(position + 1);
                if (color != nextColor) {
                    // 有偏移量的话，颜色设置一下
                    color = blendColors(nextColor, color, positionOffset);
                }
                // 获取下一个Title
                View nextTitle = getChildAt(position + 1);

                // Each edge is interpolated linearly, e.g. left 0, next left 100 and offset 0.25
                // give 25.
                left = (int) (positionOffset * nextTitle.getLeft() + (1.0f - positionOffset)
                        * left);
                right = (int) (positionOffset * nextTitle.getRight() + (1.0f - positionOffset)
                        * right);
            }
            indicatorPaint.setColor(color);

            // 绘制指定颜色
            canvas.drawRect(left, height - selectedIndicatorThickness, right, height, indicatorPaint);
        }
        // Draw the bottom border
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);

        // middle：Divider的简单绘制
        int separatorTop = (height - dividerHeightPx) / 2;

        // 绘制每分割部分的divider
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);

            dividerPaint.setColor(colorizer.getDividerColor(i));

            canvas
                    .drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx, dividerPaint);
        }
    }

    /**
     * 增加指定的alpha值到原来色彩中
     */
    private static int withAlpha(int color, byte alpha) {
        // When a patch supplies a result, it is returned instead of the computed color.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(color), Byte.valueOf(alpha)}, null, patchRedirect, true, 21946, new Class[]{Integer.TYPE, Byte.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Keeps the RGB of color and replaces its alpha, e.g. 0x26 gives alpha 38 of 255.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * 进行两段紧邻颜色的融合
     */
    private static int blendColors(int color1, int color2, float ratio) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(color1), Integer.valueOf(color2), Float.valueOf(ratio)}, null, patchRedirect, true, 21947, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Per-channel weighted average with ratio weighting color1, e.g. red 255 and 0 at ratio
        // 0.25 give 63.75, truncated to 63. The result is fully opaque.
        final float inverseRatio = 1f - ratio;
        float r = Color.red(color1) * ratio + Color.red(color2) * inverseRatio;
        float g = Color.green(color1) * ratio + Color.green(color2) * inverseRatio;
        float b = Color.blue(color1) * ratio + Color.blue(color2) * inverseRatio;
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * 顶部滑动条的色彩器
     */
    private static final class SlidingTabColors implements SlidingColorsTabLayout.ColorTabColorizer {

        /**
         * Both arrays must be set and non-empty before drawing, because lookups divide by their
         * length.
         */
        private int[] indicatorColors;
        private int[] dividerColors;

        @Override
        public final int getIndicatorColor(int position) {
            // Colors repeat cyclically, e.g. with 3 colors tab 4 takes colors[1]; a single color
            // tints every tab alike.
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        public final int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }

        final void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }

        final void setDividerColors(int... colors) {
            dividerColors = colors;
        }
    }
}
