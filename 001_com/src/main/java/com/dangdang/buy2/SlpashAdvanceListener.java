/*
 * Moves the guide forward one page on each tap, and leaves for the main activity when the tap
 * lands on the last page.
 */
package com.dangdang.buy2;

import com.dangdang.buy2.widget.SlpashViewPager;

final class SlpashAdvanceListener implements SlpashViewPager.TapListener {

    final ActivitySlpash activity;

    SlpashAdvanceListener(ActivitySlpash activity) {
        this.activity = activity;
    }

    @Override
    public final void onTap() {
        // For example, with 3 pages a tap on index 2 leaves the guide, while a tap on index 0
        // smooth-scrolls to index 1.
        if(activity.viewPager.getCurrentItem()== activity.adapter.getCount() - 1 ) {
            // Last page: leave the guide
            activity.gifDrawable.stop();
            ActivitySlpash.openMainActivity(activity);
            activity.finish();
        } else {
            activity.viewPager.setCurrentItem(
                    activity.viewPager.getCurrentItem() + 1 , true);
        }
    }

}
