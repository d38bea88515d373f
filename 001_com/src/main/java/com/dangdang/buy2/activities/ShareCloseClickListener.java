/*
 * Closes the share page when its close button is clicked: onClick logs event 6927 for the page,
 * removes the exit animation and finishes ShareActivity.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 关闭按钮的监视器
 */
@NBSInstrumented
public final class ShareCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**activity**/
    final ShareActivity activity;

    ShareCloseClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every return path must reach onClickEventExit to pair with this enter call, which is why
        // the PatchProxy branch calls it too.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5407, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), 6927, "", "", 0, "");
        // Zero for both animation resources means no transition plays for the finish that follows.
        this.activity.overridePendingTransition(0, 0);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
