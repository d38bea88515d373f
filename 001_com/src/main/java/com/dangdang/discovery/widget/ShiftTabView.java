/*
 * Draws a row of text tabs with an underline indicator directly on a canvas and keeps it in step
 * with a ViewPager. setTabs sizes the position arrays; each onDraw lays out every tab, records its
 * x and text width in tabX and tabWidths, and places the indicator from selectedIndex and the page
 * offset that onPageScrolled supplies. Touch input reuses those arrays: a drag scrolls the strip
 * within its content width and a tap picks a tab, so taps before the first draw see every x as 0.
 */
package com.dangdang.discovery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.MumBabyClubActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ShiftTabView extends View implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    private ViewPager viewPager;
    private Paint textPaint;
    private Paint selectedTextPaint;
    private Paint linePaint;
    private int viewWidth;
    private int viewHeight;
    private int lineY;
    private int paddingLeft;
    private int paddingRight;
    private int textBaseline;
    private float lineStartX = 0.0F;
    private float lineEndX = 0.0F;
    private int selectedIndex = 0;
    private float offset = 0.0F;
    private String tabTitles[];
    private float tabX[];
    private float tabWidths[];
    private int pageCount = 0;
    /**
     * 0 takes the page count from the tabs and makes selectTab scroll this strip; 1, set by
     * useViewPagerSource, takes it from the ViewPager's adapter and makes selectTab switch pages
     * instead.
     */
    private int pageSourceMode = 0;
    /**
     * Gap in pixels after each tab; only the non-zero drawMode computes it, so drawMode 0 uses 0
     * unless that mode ran before.
     */
    private int tabSpacing = 0;
    private int screenWidth = 0;
    private int contentWidth;
    private int screenHeight = 0;
    /**
     * True when the tabs run past the screen width, not the view width, which makes onPageScrolled
     * scroll the strip.
     */
    private boolean needsScroll = false;
    private Context context;
    public int currentPage = -1;
    /**
     * 0 lays tabs out from the left padding; any other value spreads them with a computed spacing.
     */
    public int drawMode = 0;
    private OverScroller scroller;
    /**
     * Once set, the spacing is not recomputed, even if the view width or the titles change.
     */
    private boolean spacingComputed = false;
    private MumBabyClubActivity.ItemChangeListener pageChangedListener;
    private int downX = 0;
    private int lastX;
    private float itemWidth = 0.0F;
    private OnItemClickListener clickListener;
    private int tabCount = 0;

    public ShiftTabView(Context context) {
        super(context);
        init(context);
    }

    public ShiftTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ShiftTabView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    public final int getTabCount() {
        if (tabTitles != null && tabTitles.length > 0) {
            return tabTitles.length;
        } else {
            return 0;
        }
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 28652, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        scroller = new OverScroller(context, new LinearInterpolator());
        textPaint = new Paint();
        selectedTextPaint = new Paint();
        linePaint = new Paint();
        // Both text paints share the same 15dp size and typeface; the selected one differs only in
        // color and fake bold.
        textPaint.setColor(this.context.getResources().getColor(DiscoveryResources.ColorRes2.tab_text_normal));
        textPaint.setTextSize(CommonUtils.dpToPx(this.context, 15));
        textPaint.setTypeface(Typeface.SANS_SERIF);
        textPaint.setAntiAlias(true);
        selectedTextPaint.setColor(this.context.getResources().getColor(DiscoveryResources.ColorRes2.tab_text_selected));
        selectedTextPaint.setTextSize(CommonUtils.dpToPx(this.context, 15));
        selectedTextPaint.setTypeface(Typeface.SANS_SERIF);
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setFakeBoldText(true);
        linePaint.setColor(this.context.getResources().getColor(DiscoveryResources.ColorRes2.tab_indicator));
        linePaint.setStrokeWidth(8F);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 28653, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        if (tabTitles == null) {
            return;
        }
        if (drawMode == 0) {
            // measureLayout runs first because the baseline and view width it sets are used below.
            measureLayout();
            if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 28654, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
                int j = 0;
                for (int k = 0; k < tabTitles.length; k++) {
                    if (k == 0) {
                        j += paddingLeft;
                    }
                    tabX[k] = j;
                    if (k == selectedIndex) {
                        canvas.drawText(tabTitles[k], tabX[k], textBaseline, selectedTextPaint);
                    } else {
                        canvas.drawText(tabTitles[k], tabX[k], textBaseline, textPaint);
                    }
                    // Widths come from textPaint even for the bold selected tab, so the indicator
                    // and the hit areas follow the regular text width.
                    float tabWidth = textPaint.measureText(tabTitles[k]);
                    // Each tab starts where the previous one ended plus tabSpacing; the trailing
                    // spacing is taken back off when contentWidth is set.
                    j = (int) ((float) j + tabWidth + tabSpacing);
                    tabWidths[k] = tabWidth;
                }
                contentWidth = j - tabSpacing + paddingLeft;
                needsScroll = j > screenWidth;
            }
            // The indicator reads the tabX and tabWidths just written, so it is placed after the
            // layout pass.
            updateIndicator();
            drawIndicator(canvas);
            return;
        }
        measureLayout();
        if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 28655, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            // Spread the remaining width evenly between the tabs once
            if (!spacingComputed && !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28657, new Class[0], Void.TYPE).isSupported) {
                float f = 0.0F;
                int i = 0;
                do {
                    if (i >= tabTitles.length) {
                        break;
                    }
                    f += textPaint.measureText(tabTitles[i]);
                    i++;
                } while (true);
                f = (float) viewWidth - f;
                if (f > 0.0F) {
                    // (int) f / 7 casts before dividing: 1080 px of width and 500 px of text leave
                    // 580, giving a spacing of 82; if the text fills the width, spacing keeps its
                    // old value.
                    tabSpacing = (int) f / 7;
                }
                spacingComputed = true;
            }
            int j = 0;
            for (int k = 0; k < tabTitles.length; k++) {
                if (k == 0) {
                    // In this mode the first tab is inset by one spacing rather than by the
                    // padding.
                    j += tabSpacing;
                }
                tabX[k] = j;
                if (k == selectedIndex) {
                    canvas.drawText(tabTitles[k], tabX[k], textBaseline, selectedTextPaint);
                } else {
                    canvas.drawText(tabTitles[k], tabX[k], textBaseline, textPaint);
                }
                float tabWidth = textPaint.measureText(tabTitles[k]);
                j = (int) ((float) j + tabWidth + tabSpacing);
                tabWidths[k] = tabWidth;
            }
            contentWidth = j - tabSpacing;
            needsScroll = j > screenWidth;
        }
        updateIndicator();
        drawIndicator(canvas);
    }

    private void drawIndicator(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 28656, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        } else {
            canvas.drawLine(lineStartX, lineY, lineEndX, lineY, linePaint);
            return;
        }
    }

    private void measureLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28658, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewWidth = getWidth();
        viewHeight = getHeight();
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        int i = viewHeight / 2;
        float f = (textPaint.descent() + textPaint.ascent()) / 2.0F;
        // Subtracting half of ascent plus descent (ascent is negative) centers the text
        // vertically: height 100, ascent -14 and descent 4 give a baseline of 50 + 5 = 55.
        textBaseline = (int) ((float) i - f);
        // The indicator line is centered on the bottom pixel row.
        lineY = viewHeight - 1;
        itemWidth = viewWidth / 6;
    }

    private void updateIndicator() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The next tab starts at tabX + width + spacing, so the start slides there as offset goes
        // from 0 to 1: tabX[0] 82, widths 100 and 120, spacing 82 and offset 0.5 give 82 + 182·0.5
        // = 173.
        lineStartX = tabX[selectedIndex] + (tabWidths[selectedIndex] + (float) tabSpacing) * offset;
        if (pageSourceMode == 0) {
            pageCount = tabCount;
        } else if (pageSourceMode == 1) {
            pageCount = viewPager.getAdapter().getCount();
        }
        // On the last page there is no next tab to read, so the end stays at the current tab's
        // right edge.
        if (selectedIndex + 1 == pageCount) {
            lineEndX = tabX[selectedIndex] + tabWidths[selectedIndex];
            return;
        } else {
            // The end grows from this tab's right edge to the next one's: with the numbers above
            // it is 182 + 202·0.5 = 283.
            lineEndX = tabX[selectedIndex] + tabWidths[selectedIndex] + (tabWidths[selectedIndex + 1] + (float) tabSpacing) * offset;
            return;
        }
    }

    /**
     * Positions and widths stay zero until the next draw; a null array throws on titles.length.
     */
    public final void setTabs(String... titles) {
        tabTitles = titles;
        tabX = new float[titles.length];
        tabWidths = new float[titles.length];
        tabCount = titles.length;
    }

    public final void useViewPagerSource() {
        pageSourceMode = 1;
    }

    public final void setPageChangedListener(MumBabyClubActivity.ItemChangeListener listener) {
        pageChangedListener = listener;
    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Object aobj[] = new Object[1];
        aobj[0] = motionEvent;
        PatchProxyResult patchproxyresult = PatchProxy.proxy(aobj, this, patchRedirect, false, 28662, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchproxyresult.isSupported) {
            return ((Boolean) patchproxyresult.result).booleanValue();
        }
        int j;
        int k;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: // '\0'
                downX = (int) motionEvent.getX();
                lastX = (int) motionEvent.getX();
                break;

            case MotionEvent.ACTION_MOVE: // '\002'
                int i = (int) motionEvent.getX();
                int l = getScrollX();
                // A move scrolls only once the finger is more than 32 px from where it went down;
                // a drag to the left gives a positive delta, raising scrollX.
                if (Math.abs(i - downX) > 32) {
                    scrollByDelta(l, lastX - i);
                }
                lastX = (int) motionEvent.getX();
                break;
            case MotionEvent.ACTION_UP: // '\001'
                i = (int) motionEvent.getX();
                // Only a release within 32 px of the down point counts as a tap; longer moves were
                // drags.
                if (Math.abs(i - downX) < 32) {
                    Object aobj1[] = new Object[1];
                    aobj1[0] = Integer.valueOf(i);
                    PatchProxyResult patchproxyresult1 = PatchProxy.proxy(aobj1, this, patchRedirect, false, 28663, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (patchproxyresult1.isSupported) {
                        j = ((Integer) patchproxyresult1.result).intValue();
                    } else {
                        // Tab under the touch point, or the first tab if none matches
                        j = 0;
                        for (int tabIndex = 0; tabIndex < tabX.length; tabIndex++) {
                            k = getScrollX();
                            // Hit areas run to half the spacing past each tab, in content
                            // coordinates: with scrollX 0, spacing 82 and tabs at 82 (width 100)
                            // and 264 (width 120), x 200 is below 223 and picks tab 0, while x 250
                            // reaches tab 1, whose bound is 425.
                            if (k + i < tabX[tabIndex] + tabWidths[tabIndex] + (float) (tabSpacing / 2)) {
                                j = tabIndex;
                                break;
                            }
                        }
                    }
                    selectTab(j);
                    if (clickListener != null) {
                        clickListener.onClick(j);
                    }
                }
                break;
        }
        // Every event is reported as handled, and super.onTouchEvent never runs, so the View's own
        // click handling does not fire.
        return true;
    }

    public final void selectTab(int i) {
        if (PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 28664, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Mode 0 keeps the selection here and starts a 200 ms scroller run that brings the tab's x
        // to the left edge, capped so the right edge stops at contentWidth + paddingRight.
        if (pageSourceMode == 0) {
            selectedIndex = i;
            int l = getScrollX();
            int k = (int) tabX[selectedIndex];
            int scrollDelta = k - getScrollX();
            if (k + viewWidth > contentWidth + paddingRight) {
                scroller.startScroll(l, 0, (contentWidth + paddingRight - viewWidth) - getScrollX(), 0, 200);
            } else {
                scroller.startScroll(l, 0, scrollDelta, 0, 200);
            }
            if (l + scrollDelta > contentWidth + paddingRight - viewWidth) {
                scroller.startScroll(l, 0, (contentWidth + paddingRight - viewWidth) - l, 0, 200);
            } else {
                scroller.startScroll(l, 0, scrollDelta, 0, 200);
            }
            return;
        }
        if (pageSourceMode == 1) {
            // Mode 1 jumps the ViewPager to the page without animation; selectedIndex is not
            // changed here.
            viewPager.setCurrentItem(i, false);
        }
    }

    private void scrollByDelta(int i, int j) {
        if (!PatchProxy.proxy(new Object[]{i, j}, this, patchRedirect, false, 28665, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // i is the current scroll and j the delta. Scrolling happens when the strip is already
            // scrolled right, or when it is at the start, moving right, with content wider than
            // the view; the target is clamped to 0..contentWidth + paddingRight - width: for
            // content 1500, padding 20 and width 1080 the limit is 440, so 400 + 100 stops at 440.
            if (i <= 0 && j > 0 && contentWidth > viewWidth || i > 0) {
                j += i;
                if (j < 0) {
                    scrollTo(0, 0);
                    return;
                }
                if (j + getWidth() > contentWidth + paddingRight) {
                    scrollTo((contentWidth + paddingRight) - getWidth(), 0);
                    return;
                } else {
                    scrollTo(j, 0);
                    return;
                }
            }
        }
    }

    public final void setViewPager(ViewPager viewPager1) {
        if (PatchProxy.proxy(new Object[]{viewPager1}, this, patchRedirect, false, 28666, new Class[]{ViewPager.class}, Void.TYPE).isSupported) {
            return;
        }
        viewPager = viewPager1;
        if (viewPager != null) {
            // Registers this view through setOnPageChangeListener, replacing any listener set
            // earlier through the same setter.
            viewPager.setOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
        if (PatchProxy.proxy(new Object[]{i, f, j}, this, patchRedirect, false, 28667, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        selectedIndex = i;
        offset = f;
        invalidate();
        if (needsScroll) {
            // While the strip is wider than the screen it scrolls toward one spacing and 20 px
            // before the current tab, plus the offset's share of the step to the next tab, within
            // scrollByDelta's limits.
            scrollByDelta((int) ((tabX[i] - (float) tabSpacing) - 20F), (int) ((tabWidths[i] + (float) tabSpacing) * offset));
        }
        if (pageChangedListener != null) {
            // The listener hears the position on every scroll frame, so it gets repeated calls for
            // the same page.
            pageChangedListener.onItemChanged(i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        // Only the instrumentation calls run; selection follows onPageScrolled.
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    interface OnItemClickListener {

        public abstract void onClick(int i);
    }
}
