/*
 * Click handler for the comment screen's refresh control. It checks connectivity first. Only when
 * a network is available does it show the loading state and ask the activity's listener to submit
 * the review again. Without a network it shows a warning toast and changes nothing else.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentRefreshClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentRefreshClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2739, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastManager.getInstance(activity).showText("网络信号不太好哟");
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // Loading is shown before the listener is checked, so it appears even when listener is
            // null and no submit follows.
            activity.showLoading(true);
            if (activity.listener != null) {
                activity.listener.onReviewSubmit();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
