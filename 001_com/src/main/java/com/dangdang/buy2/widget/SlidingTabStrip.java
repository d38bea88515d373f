/*
 * Paints the decorations of a tab row built from title children: a colored indicator under the
 * selected tab, a thin full-width bottom border and vertical separators. setSelectedPosition moves
 * the indicator to a tab and clears the scroll offset. setSelectedIndicatorColors drops any custom
 * colorizer and recolors the built-in one. Both invalidate. onDraw reads the selected position,
 * the offset and the active colorizer to place the indicator, blending its edges and color toward
 * the next tab while the offset is above 0.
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
 * 顶部滑动underline的实现类
 */
public final class SlidingTabStrip extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;
    private final int selectedIndicatorThickness;
    private final Paint indicatorPaint;
    private final float dividerHeight;
    private final Paint dividerPaint;
    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;
    private final int borderColor;
    private final SlidingTabColorsHolder defaultColorizer;
    /**
     * Inset in pixels taken off both ends of the indicator; 0 draws it the full tab width.
     */
    private int indicatorMargin = 0;
    /**
     * Custom colorizer; while null, onDraw uses defaultColorizer, and setSelectedIndicatorColors
     * clears it.
     */
    private SlidingTabLayout.TabColorizer customTabColorizer;
    /**
     * Must be a valid child index when drawing, since onDraw reads that child's edges.
     */
    private int selectedPosition;
    /**
     * Progress toward the next tab; setSelectedPosition resets it to 0.
     */
    private float selectionOffset;

    private SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default; clearing this flag makes onDraw run.
        setWillNotDraw(false);
        final float density = getResources().getDisplayMetrics().density;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        int themeForegroundColor = outValue.data;
        borderColor = withAlpha(themeForegroundColor, (byte) 0x26);
        defaultColorizer = new SlidingTabColorsHolder();
        defaultColorizer.setIndicatorColors(new int[]{0xFFFF463C});
        // The default divider keeps the foreground RGB with alpha 0, so the separators are fully
        // transparent.
        defaultColorizer.setDividerColors(new int[]{withAlpha(themeForegroundColor, (byte) 0x00)});
        // 1dp truncated to pixels; the same value becomes the divider stroke width below.
        bottomBorderThickness = (int) (density * 1);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(borderColor);
        // 3dp indicator, e.g. 9px at density 3.0.
        selectedIndicatorThickness = (int) (density * 3);
        indicatorPaint = new Paint();
        dividerHeight = 0.5f;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth(bottomBorderThickness);
    }

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    /**
     * 设置自定义的TabColorizer
     *
     * @param colors
     */
    final void setSelectedIndicatorColors(int... colors) {

        if (PatchProxy.proxy(new Object[]{colors}, this, patchRedirect, false, 21961, new Class[]{int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing the custom colorizer lets the new default colors take effect in onDraw.
        customTabColorizer = null;
        // colors must be non-empty, since lookups take the position modulo its length.
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    /**
     * 设置选中的position，滑动偏移归零
     *
     * @param position
     */
    final void setSelectedPosition(int position) {

        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Float.valueOf(0.0f)}, this, patchRedirect, false, 21964, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        selectedPosition = position;
        // A zero offset keeps the indicator squarely under the tab, with no interpolation.
        selectionOffset = 0.0f;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {

        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 21965, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        final int height = getHeight();
        final int childCount = getChildCount();
        // E.g. a 40px strip with dividerHeight 0.5 gives 20px separators.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeight), 1f) * height);
        final SlidingTabLayout.TabColorizer tabColorizer = customTabColorizer != null ? customTabColorizer : defaultColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // Interpolation only runs toward an existing next tab, so the last tab never blends.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // nextColor goes first, so a larger offset weights the next tab's color more.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);

                // Linear interpolation of each edge, e.g. left 100, next left 200 and offset 0.5
                // give 150.
                left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset)
                        * left);
                right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset)
                        * right);
            }

            indicatorPaint.setColor(color);

            canvas
                    .drawRect(left + indicatorMargin, height - selectedIndicatorThickness, right - indicatorMargin, height, indicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);

        // Vertical separators between the titles
        int separatorTop = (height - dividerHeightPx) / 2;
        // Separators sit at each title's right edge except the last one's, so n titles give n-1
        // lines.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas
                    .drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx, dividerPaint);
        }
    }

    /**
     * Returns color with its RGB kept and alpha replaced, e.g. 0x26 gives 38 of 255. A patch
     * result, if supplied, takes precedence.
     */
    private static int withAlpha(int color, byte alpha) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(color), Byte.valueOf(alpha)}, null, patchRedirect, true, 21966, new Class[]{Integer.TYPE, Byte.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Blend {@code color1} and {@code color2} using the given {@code ratio}.
     */
    private static int blendColors(int color1, int color2, float ratio) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(color1), Integer.valueOf(color2), Float.valueOf(ratio)}, null, patchRedirect, true, 21967, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Per-channel weighted average with ratio weighting color1, e.g. green 200 and 100 at
        // ratio 0.5 give 150. Alpha is dropped; Color.rgb yields an opaque color.
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * 由int的数组来表示的色彩容器
     */
    private static final class SlidingTabColorsHolder implements SlidingTabLayout.TabColorizer {

        /**
         * Both arrays must be set and non-empty before drawing, because lookups divide by their
         * length.
         */
        private int[] indicatorColors;
        private int[] dividerColors;

        @Override
        public final int getIndicatorColor(int position) {
            // Cycles through the colors, e.g. with 2 colors tab 5 takes colors[1].
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        public final int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }

        final void setIndicatorColors(int... colors) {
            this.indicatorColors = colors;
        }

        final void setDividerColors(int... colors) {
            this.dividerColors = colors;
        }
    }
}
