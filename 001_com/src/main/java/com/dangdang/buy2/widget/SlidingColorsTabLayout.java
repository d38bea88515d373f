/*
 * A horizontally scrolling tab bar bound to a ViewPager. setViewPager builds one tab per adapter
 * page inside a SlidingColorsTabStrip and installs InternalViewPagerListener. That listener passes
 * page scrolls to the strip, keeps the bar scrolled to the current tab and recolors the selected
 * tab. A tab click only moves the pager, and the listener does the rest. setCustomTabView and
 * setSelectedTextColor only affect tabs built afterwards, so they belong before setViewPager.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class SlidingColorsTabLayout extends HorizontalScrollView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Supplies the selected tab's text color by position; while null, a newly selected tab keeps
     * the base color.
     */
    private ColorTabColorizer colorizer;

    /**
     * Receives each page event after the bar has handled it, when non-null.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final SlidingColorsTabStrip tabStrip;
    private int tabTextViewId;
    private ViewPager viewPager;
    private int tabLayoutRes;
    /**
     * How far a non-first tab is kept from the left edge when scrolled to: 24 dp in pixels.
     */
    private int scrollOffset;
    /**
     * Index of the tab currently holding the colorizer color; updateSelectedTab resets that tab to
     * the base color before moving on.
     */
    private int lastPosition = 0;
    /**
     * Despite the name, this is the base color. Every tab gets it when built, and a tab gets it
     * again when it loses selection; the selected tab gets the colorizer's indicator color
     * instead.
     */
    private int selectedTextColor = -10197916;


    public interface ColorTabColorizer {
        int getDividerColor(int position);

        int getIndicatorColor(int position);
    }

    public SlidingColorsTabLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public SlidingColorsTabLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SlidingColorsTabLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the bar's width, so a few tabs still fill
        // it. The strip is added as MATCH_PARENT by WRAP_CONTENT.
        setFillViewport(true);
        this.scrollOffset = (int) (getResources().getDisplayMetrics().density * 24.0f);
        this.tabStrip = new SlidingColorsTabStrip(context);
        addView(this.tabStrip, -1, -2);
    }

    public final void setCustomTabColorizer(ColorTabColorizer colorTabColorizer) {
        if (PatchProxy.proxy(new Object[]{colorTabColorizer}, (Object) this, patchRedirect, false, 21927, new Class[]{ColorTabColorizer.class}, Void.TYPE).isSupported) {
            return;
        }
        this.colorizer = colorTabColorizer;
        // The colorizer is shared with the strip. Tabs already colored keep their color until the
        // next selection.
        this.tabStrip.setColorizer(colorTabColorizer);
    }

    public final void setSelectedTextColor(int i) {
        this.selectedTextColor = i;
    }

    public final void setCustomTabView() {
        this.tabLayoutRes = R.layout.custom_tab_worth;
        this.tabTextViewId = 0;
    }

    public final void setViewPager(ViewPager viewPager) {
        if (PatchProxy.proxy(new Object[]{viewPager}, (Object) this, patchRedirect, false, 21930, new Class[]{ViewPager.class}, Void.TYPE).isSupported) {
            return;
        }
        // Old tabs are removed first, so a null pager leaves an empty bar.
        this.tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            // This replaces any listener previously set on the pager through
            // setOnPageChangeListener.
            viewPager.setOnPageChangeListener(new InternalViewPagerListener());
            if (!PatchProxy.proxy(new Object[0], (Object) this, patchRedirect, false, 21932, new Class[0], Void.TYPE).isSupported) {
                // The pager must already have an adapter; its count fixes the number of tabs.
                PagerAdapter adapter = this.viewPager.getAdapter();
                ColorTabClickListener colorTabClickListener = new ColorTabClickListener();
                for (int i = 0; i < adapter.getCount(); i++) {
                    // With a custom layout, the text view is looked up by id; if none is found,
                    // the inflated root is used when it is a TextView. Without a layout, a default
                    // TextView is created.
                    View inflate = this.tabLayoutRes != 0 ? LayoutInflater.from(getContext()).inflate(this.tabLayoutRes, this.tabStrip, false) : null;
                    TextView textView = this.tabLayoutRes != 0 ? (TextView) inflate.findViewById(this.tabTextViewId) : null;
                    if (inflate == null) {
                        inflate = createDefaultTabView(getContext());
                    }
                    if (textView == null && TextView.class.isInstance(inflate)) {
                        textView = (TextView) inflate;
                    }
                    if (textView != null) {
                        textView.setTextColor(this.selectedTextColor);
                        textView.setText(adapter.getPageTitle(i));
                    }
                    // One click listener is shared by all tabs; it finds the tab's index by
                    // identity.
                    inflate.setOnClickListener(colorTabClickListener);
                    this.tabStrip.addView(inflate);
                }
                // Colors tab 0 as selected whatever page the pager shows; onAttachedToWindow and
                // onPageSelected later move the color to the real page.
                updateSelectedTab(0);
            }
        }
    }

    // Plain bold, centered tab used when no custom tab layout is set
    private TextView createDefaultTabView(Context context) {
        PatchProxyResult redirectResult = PatchProxy.proxy(new Object[]{context}, (Object) this, patchRedirect, false, 21931, new Class[]{Context.class}, TextView.class);
        if (redirectResult.isSupported) {
            return (TextView) redirectResult.result;
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            textView.setAllCaps(true);
        }
        int padding = (int) (getResources().getDisplayMetrics().density * 16.0f);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], (Object) this, patchRedirect, false, 21933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        if (this.viewPager != null) {
            // Brings scroll and colors in line with the page the pager shows at attach time.
            scrollToTab(this.viewPager.getCurrentItem(), 0);
            updateSelectedTab(this.viewPager.getCurrentItem());
        }
    }

    private void scrollToTab(int tabIndex, int offsetPixels) {
        if (PatchProxy.proxy(new Object[]{new Integer(tabIndex), new Integer(offsetPixels)}, (Object) this, patchRedirect, false, 21934, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int childCount = this.tabStrip.getChildCount();
        if (childCount == 0 || tabIndex < 0 || tabIndex >= childCount) {
            return;
        }
        View childAt = this.tabStrip.getChildAt(tabIndex);
        if (childAt != null) {
            // offsetPixels is how far the pager has moved toward the next page. The scrollOffset
            // margin is taken off except at tab 0 with no offset, where the bar rests at 0.
            // Example: at density 2 the margin is 48 px, so a tab at left 600 with offset 50
            // scrolls to 602.
            int left = childAt.getLeft() + offsetPixels;
            if (tabIndex > 0 || offsetPixels > 0) {
                left -= this.scrollOffset;
            }
            scrollTo(left, 0);
        }
    }

    public final void updateSelectedTab(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, (Object) this, patchRedirect, false, 21935, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // lastPosition changes only after restyling, so the previous tab is reset first; selecting
        // the same index twice simply recolors it.
        updateTabStyles(this.lastPosition, i);
        this.lastPosition = i;
    }

    private void updateTabStyles(int oldPosition, int newPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(oldPosition), new Integer(newPosition)}, (Object) this, patchRedirect, false, 21936, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every tab root must be a TextView or these casts throw. getChildAt returns null for an
        // out-of-range index, and the null checks absorb that.
        TextView oldTab = (TextView) this.tabStrip.getChildAt(oldPosition);
        TextView newTab = (TextView) this.tabStrip.getChildAt(newPosition);
        if (oldTab != null) {
            oldTab.setTextColor(this.selectedTextColor);
        }
        if (newTab == null || this.colorizer == null) {
            return;
        }
        newTab.setTextColor(this.colorizer.getIndicatorColor(newPosition));
    }

    @NBSInstrumented
    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Last state reported by onPageScrollStateChanged; 0 is ViewPager.SCROLL_STATE_IDLE.
         */
        private int scrollState;

        private InternalViewPagerListener() {
        }

        @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, (Object) this, patchRedirect, false, 21937, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            int childCount = SlidingColorsTabLayout.this.tabStrip.getChildCount();
            if (childCount == 0 || position < 0 || position >= childCount) {
                return;
            }
            // The strip gets the page index and the 0..1 fraction toward the next page.
            SlidingColorsTabLayout.this.tabStrip.setScrollPosition(position, positionOffset);
            View childAt = SlidingColorsTabLayout.this.tabStrip.getChildAt(position);
            // Converts the fraction to pixels of the current tab's width; for example, width 200
            // at 0.25 gives 50.
            int offset = childAt != null ? (int) (childAt.getWidth() * positionOffset) : 0;
            SlidingColorsTabLayout.this.scrollToTab(position, offset);
            if (SlidingColorsTabLayout.this.pageChangeListener != null) {
                SlidingColorsTabLayout.this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
        public void onPageScrollStateChanged(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, (Object) this, patchRedirect, false, 21938, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            this.scrollState = i;
            if (SlidingColorsTabLayout.this.pageChangeListener != null) {
                SlidingColorsTabLayout.this.pageChangeListener.onPageScrollStateChanged(this.scrollState);
            }
        }

        @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
        public void onPageSelected(int i) {
            // Every exit path below calls onPageSelectedExit to pair with this enter call.
            NBSActionInstrumentation.onPageSelectedEnter(i, this);
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, (Object) this, patchRedirect, false, 21939, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onPageSelectedExit();
                return;
            }
            // Only when idle are the strip and scroll set directly; while dragging or settling,
            // onPageScrolled already moves them.
            if (this.scrollState == 0) {
                SlidingColorsTabLayout.this.tabStrip.setScrollPosition(i, 0.0f);
                SlidingColorsTabLayout.this.scrollToTab(i, 0);
            }
            // Colors always move to the selected page, idle or not.
            SlidingColorsTabLayout.this.updateSelectedTab(i);
            if (SlidingColorsTabLayout.this.pageChangeListener != null) {
                SlidingColorsTabLayout.this.pageChangeListener.onPageSelected(i);
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }
    }

    @NBSInstrumented
    private final class ColorTabClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;

        private ColorTabClickListener() {
        }

        @Override 
        public final void onClick(View view) {
            // Every return path calls onClickEventExit to pair with this enter call.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if (PatchProxy.proxy(new Object[]{view}, (Object) this, patchRedirect, false, 21940, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            for (int i = 0; i < SlidingColorsTabLayout.this.tabStrip.getChildCount(); i++) {
                if (view == SlidingColorsTabLayout.this.tabStrip.getChildAt(i)) {
                    // Only the pager is moved; tab colors and scroll then change through
                    // InternalViewPagerListener.
                    SlidingColorsTabLayout.this.viewPager.setCurrentItem(i);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
