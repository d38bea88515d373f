/*
 * Consumes every touch on the view it is attached to.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.view.MotionEvent;
import android.view.View;

public final class HomeRecTouchListener implements View.OnTouchListener {
    final MagicHomeRecFragment fragment;

    HomeRecTouchListener(MagicHomeRecFragment magicHomeRecFragment) {
        this.fragment = magicHomeRecFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true stops the view's own touch handling.
        return true;
    }
}
