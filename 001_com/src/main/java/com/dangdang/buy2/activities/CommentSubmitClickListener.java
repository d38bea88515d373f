/*
 * Click handler that asks NewCommentActivity to load comments with the true flag, the same call
 * the post and submit callbacks make after a success. The network-monitoring and analytics hooks
 * wrap every click.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentSubmitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewCommentActivity activity;

    CommentSubmitClickListener(NewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch handles the click, loadComments is not called, but the exit and tracking
        // hooks below still run.
        if(!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5127, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.activity.loadComments(true);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
