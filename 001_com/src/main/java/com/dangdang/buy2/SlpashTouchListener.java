/*
 * Sends every touch on the attached view to the guide ViewPager, so the pager can be swiped from
 * that view.
 */
package com.dangdang.buy2;

import android.view.MotionEvent;
import android.view.View;

final class SlpashTouchListener implements View.OnTouchListener {

    final ActivitySlpash activity;

    SlpashTouchListener(ActivitySlpash activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.viewPager.onTouchEvent(event);
        // Returning true consumes the event, so the touched view's own touch handling never runs.
        return true;
    }

}
