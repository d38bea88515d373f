/*
 * Routes clicks from GuessUFindActivity's views by id. The close and mask views hide the footprint
 * popup, and the footprint entry shows its background. The picture area logs an event and starts
 * cropping picPath, and go-top scrolls the list to its first item. The retake and close-animation
 * views finish the activity.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 页面点击事件
 */
@NBSInstrumented
public final class GuessUFindClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final GuessUFindActivity activity;

    GuessUFindClickListener(GuessUFindActivity guessUFindActivity) {
        this.activity = guessUFindActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        // Every path, including the early patch return and ids the switch does not match, reaches
        // a matching onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3505, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            // Ids that share a case share one action; an id not listed here triggers nothing
            // besides the instrumentation calls.
            case R.id.tv_close:
            case R.id.v_popupwindow:
                this.activity.hideFootPrintPopup();
                break;
            case R.id.go_footprint:
                this.activity.showFootPrintBackground();
                break;
            case R.id.rl_search_pic:
                // The event is logged before startCrop, so the tap is recorded even if cropping
                // does not start.
                DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), 6939, "", "", 0, "floor=编辑小图");
                this.activity.startCrop(this.activity.picPath);
                break;
            case R.id.go_top:
                this.activity.listView.scrollToPosition(0);
                break;
            case R.id.tv_rephoto:
            case R.id.iv_close_anim:
                this.activity.finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
