/*
 * Consumes every touch event on the view it is attached to by returning true, so the event counts
 * as handled there.
 */
package com.dangdang.live.colorSize;

import android.view.MotionEvent;
import android.view.View;

public final class ColorSizeTouchBlocker implements View.OnTouchListener {
    
    final ColorSizeFragment fragment;
    
    ColorSizeTouchBlocker(ColorSizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // 屏蔽下层Fragment触控
        return true;
    }
    
}
