/*
 * Returns true for every touch event, so the view it is set on consumes all touches itself and its
 * own touch handling is skipped.
 */
package com.dangdang.buy2.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 吞噬触摸事件
 */
public final class ConsumeTouchListener implements View.OnTouchListener {

    final ColorSizeFragment fragment;

    ConsumeTouchListener(ColorSizeFragment colorsizefragment) {
        fragment = colorsizefragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }

}
