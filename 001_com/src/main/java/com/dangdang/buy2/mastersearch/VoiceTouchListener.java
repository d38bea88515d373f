/*
 * Maps press gestures on the voice touch view to listening control. Pressing starts listening,
 * releasing stops it, and swiping up gives the action label a rounded light background and new
 * text.
 */
package com.dangdang.buy2.mastersearch;

import android.graphics.Color;

import com.dangdang.buy2.mastersearch.widget.TouchListenView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.dimen.DimensionUtil;

public final class VoiceTouchListener implements TouchListenView.TouchCallback {
    final MasterSearchActivity activity;

    VoiceTouchListener(MasterSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchUp() {
        this.activity.stopListening();
    }

    @Override
    public final void onTouchDown() {
        // Clears any background left by an earlier swipe-up before the new press.
        ShapeBuilder.setBackground(this.activity.listeningAction, null);
        this.activity.setListeningActionText("手指上滑 取消语音搜索");
        this.activity.startListening();
    }

    @Override
    public final void onSwipeUp() {
        // The corner radius is 13 dp converted to pixels for the screen density.
        ShapeBuilder.create().solidColor(Color.parseColor("#f6f6f6")).cornerRadius((float) DimensionUtil.dipToPx(this.activity.mContext, 13.0f)).apply(this.activity.listeningAction);
        this.activity.setListeningActionText("松开手指 取消语音搜索");
    }
}
