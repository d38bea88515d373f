/*
 * A touch listener that returns true for every touch, so the view it is attached to consumes all
 * its events and they go no further.
 */
package com.dangdang.buy2.cart.gesture;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    final FragmentGesture fragment;

    ConsumeTouchListener(FragmentGesture fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
