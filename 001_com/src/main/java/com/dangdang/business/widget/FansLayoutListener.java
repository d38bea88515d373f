package com.dangdang.business.widget;

import android.view.View;

/**
 * Slides the push banner down into view after the push view's first layout, then stops
 * listening.
 */
public final class FansLayoutListener implements View.OnLayoutChangeListener {
    final CmsPushView pushView;

    FansLayoutListener(CmsPushView pushView) {
        this.pushView = pushView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        pushView.removeOnLayoutChangeListener(this);
        if (pushView.slidingLayout != null) {
            pushView.slidingLayout.slideToolbarDown();
        }
    }
}
