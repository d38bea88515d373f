/*
 * A touch listener that returns false for every touch, so it never consumes an event and the
 * view's normal handling, including any click listener, still runs.
 */
package com.dangdang.buy2.cart.gesture;

import android.view.MotionEvent;
import android.view.View;

public final class CoordinatorTouchListener implements View.OnTouchListener {
    final FragmentGesture fragment;

    CoordinatorTouchListener(FragmentGesture fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
