/*
 * Reveals and animates the rotate image once the last guide page is selected. The other page
 * callbacks do nothing.
 */
package com.dangdang.buy2;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

final class SlpashPageListener implements ViewPager.OnPageChangeListener{

    final ActivitySlpash activity;

    SlpashPageListener(ActivitySlpash activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        if(position == activity.adapter.getCount() - 1) {
            // Only the pages the ViewPager currently holds as children are scanned, not every page
            // the adapter can create.
            final int c = activity.viewPager.getChildCount();
            View page;
            ImageView rotate ;
            for(int i = 0 ; i < c ; i++) {
                page = activity.viewPager.getChildAt(i);
                // Only pages tagged with a String are treated as candidates; any other page is
                // passed over.
                if(page.getTag() != null && String.class.isInstance(page.getTag())) {
                    rotate = (ImageView) page.findViewById(R.id.slpash_rotate_image);
                    if(rotate != null) {
                        rotate.setVisibility(View.VISIBLE);
                        // The animation starts 50 ms after the view is made visible, on the
                        // activity handler. Each found image gets its own runnable.
                        activity.handler.postDelayed(new RotateAnimRunnable(this, rotate), 50);
                    }
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public final void onPageScrollStateChanged(int state) { }

}
