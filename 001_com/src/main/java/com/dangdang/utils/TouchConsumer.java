/*
 * A touch listener that returns true for every MotionEvent, so the view it is set on consumes all
 * touches and its own onTouchEvent handling does not run.
 */
package com.dangdang.utils;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    final FashionFloorAdapter adapter;

    TouchConsumer(FashionFloorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
