/*
 * Consumes all touches on the view it is set on by always returning true, so the touch goes no
 * further.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.MotionEvent;
import android.view.View;

//点击上层屏蔽事件
public final class VideoTouchBlocker implements View.OnTouchListener {
    final RichDetailVideoProductFragment fragment;

    VideoTouchBlocker(RichDetailVideoProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
