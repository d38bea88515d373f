/*
 * Logs a detailed event through DebugLog, using the owning activity's context, when an item in
 * NewCommentActivity's adapter is clicked, inside click instrumentation.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentAdapterClickListener implements android.view.View.OnClickListener {
    /**
     * Static redirect hook that PatchProxy.proxy reads; every instance of this listener shares it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentActivity.Adapter adapter;

    CommentAdapterClickListener(NewCommentActivity.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both branches call onClickEventExit, so each onClickEventEnter is matched. When
        // PatchProxy reports the call as supported, the event log is skipped.
        if (PatchProxy.proxy(new Object[]{
            v
        }, this, changeQuickRedirect, false, 4006, new Class[]{
            android.view.View.class
        }, Void.TYPE).isSupported)
            NBSActionInstrumentation.onClickEventExit();
        else {
            DebugLog.logEventDetailed(adapter.activity.mContext, 1942, 7709, "", "", 0, "");
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
