package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose last page leads on to the first when loopEnabled is set: a swipe past either
 * end wraps around. refreshLoop applies a change of loopEnabled to the pages shown.
 */
public class LoopViewPager extends ViewPager {
    public boolean loopEnabled = true;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void refreshLoop() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        PagerAdapter adapter = getAdapter();
        if (loopEnabled && adapter != null && adapter.getCount() > 0) {
            int count = adapter.getCount();
            item = ((item % count) + count) % count;
        }
        super.setCurrentItem(item, smoothScroll);
    }
}
