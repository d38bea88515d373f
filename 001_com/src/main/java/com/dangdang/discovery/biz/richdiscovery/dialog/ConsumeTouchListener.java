/*
 * Touch listener for the navigation dialog that consumes every touch on the view it is set on, so
 * the view's own touch handling never runs.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {

    final RichNavigationDialogFragment fragment;

    ConsumeTouchListener(RichNavigationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each event as handled, whatever its action.
        return true;
    }

}
