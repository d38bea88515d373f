package com.dangdang.buy2.mastersearch;

import android.graphics.Color;

import com.dangdang.buy2.mastersearch.widget.TouchListenView;
import com.dangdang.buy2.widget.BackgroundBuilder;
import com.dangdang.core.ui.dimen.DimensionUtil;

public final class VoiceTouchListener implements TouchListenView.TouchListener {
    final MasterSearchActivity activity;

    VoiceTouchListener(MasterSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearchReleased() {
        // Releasing after a swipe up or after a plain press both end up here.
        MasterSearchActivity.access$11700(this.activity);
    }

    @Override
    public final void onSearchPressed() {
        // Pressing removes any cancel highlight left by an earlier swipe and shows the
        // swipe-to-cancel hint.
        BackgroundBuilder.setBackground(this.activity.listeningActionView, null);
        this.activity.setListeningActionText("手指上滑 取消语音搜索");
        MasterSearchActivity.access$12100(this.activity);
    }

    @Override
    public final void onSwipeUp() {
        // A grey rounded background of 13 dp marks that releasing now cancels.
        BackgroundBuilder.create().solidColor(Color.parseColor("#f6f6f6")).cornerRadius((float) DimensionUtil.dipToPx(this.activity.mContext, 13.0f)).into(this.activity.listeningActionView);
        this.activity.setListeningActionText("松开手指 取消语音搜索");
    }
}
