/*
 * setViewPager registers this view as the pager's page-change listener, builds one TextView tab
 * per adapter page inside an inner LinearLayout, and marks the current page. Page events from the
 * pager arrive here. onPageSelected marks and centres the matching tab, and then each event is
 * passed on to the listeners added through setOnPageChangeListener or addOnPageChangeListener. Tab
 * clicks go to IndicatorClickListener with the tab's index. The tabs are built only in
 * setViewPager, so adapter changes show only after it is called again.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of page titles over a ViewPager. Each title is taken from the pager adapter;
 * clicking one shows its page, and the title of the current page is marked selected.
 */
public class HorizontalIndicatorView extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The pager this view listens to; null until setViewPager.
     */
    ViewPager viewPager;
    /**
     * HorizontalScrollView takes one direct child, so every tab lives in this layout.
     */
    private final LinearLayout tabsLayout;
    /**
     * Listeners that receive each page event after this view has handled it.
     */
    private final List<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();

    public HorizontalIndicatorView(Context context) {
        this(context, null);
    }

    public HorizontalIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The WRAP_CONTENT width lets the row grow wider than the view, so it can scroll.
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        // Unhooks the earlier pager so that its page changes no longer move these tabs.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = pager;
        pager.addOnPageChangeListener(this);
        tabsLayout.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A null adapter gives no tabs, and selectTab then finds no child.
        int count = adapter == null ? 0 : adapter.getCount();
        // Converts 12 dp of side padding to pixels.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new IndicatorClickListener(this, i));
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page at once, without waiting for a page change.
        selectTab(pager.getCurrentItem());
    }

    /** Replaces the listeners told of page changes with this one. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListeners.clear();
        // A null listener leaves the list empty.
        addOnPageChangeListener(listener);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener != null) {
            pageChangeListeners.add(listener);
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            tabsLayout.getChildAt(i).setSelected(i == position);
        }
        // Null when the position has no tab, for example before any tabs exist.
        View selected = tabsLayout.getChildAt(position);
        if (selected != null) {
            // Scrolls so that the tab is centred. With a tab at left 400 and 100 wide, and a view
            // 360 wide, the target is 400 - 130 = 270, which puts the tab at 130..230 with 130
            // pixels on each side.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (ViewPager.OnPageChangeListener listener : pageChangeListeners) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tab is marked before the listeners run, so they already see the new selection.
        selectTab(position);
        for (ViewPager.OnPageChangeListener listener : pageChangeListeners) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        for (ViewPager.OnPageChangeListener listener : pageChangeListeners) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
