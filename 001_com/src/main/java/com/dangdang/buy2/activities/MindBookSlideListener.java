package com.dangdang.buy2.activities;

import com.r0adkll.slidr.model.SlidrListener;

/**
 * The mind-book list's slide-to-close listener: the status bar's dark mask fades as the page is
 * slid down, and the page closes as Slidr closes it.
 */
final class MindBookSlideListener implements SlidrListener {
    final HomeMindBookListActivity activity;

    MindBookSlideListener(HomeMindBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideStateChanged(int state) {
    }

    @Override
    public void onSlideChange(float percent) {
        if (activity.statusBarView != null) {
            activity.statusBarView.setAlpha(1.0f - percent);
        }
    }

    @Override
    public void onSlideOpened() {
    }

    @Override
    public boolean onSlideClosed() {
        return false;
    }
}
