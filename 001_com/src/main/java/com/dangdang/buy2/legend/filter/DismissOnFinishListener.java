package com.dangdang.buy2.legend.filter;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Touches on the blank area beside the filter panel: when the panel stands as its own screen
 * (LegendFilterActivity), lifting the finger there closes that screen. The touch is consumed.
 */
public final class DismissOnFinishListener implements View.OnTouchListener {
    final LegendFilterFragment fragment;

    DismissOnFinishListener(LegendFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        FragmentActivity activity = fragment.getActivity();
        if (event.getAction() == MotionEvent.ACTION_UP && activity instanceof LegendFilterActivity) {
            activity.finish();
        }
        return true;
    }
}
