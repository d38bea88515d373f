/*
 * A touch listener for FragmentGesture's root view that returns false for every touch, leaving
 * each event to the view's default handling.
 */
package com.dangdang.buy2.cart.gesture;

import android.view.MotionEvent;
import android.view.View;

public final class RootTouchListener implements View.OnTouchListener {
    final FragmentGesture fragment;

    RootTouchListener(FragmentGesture fragment) {
        this.fragment = fragment;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
