/*
 * Forwards taps on a book-list comment row to its view holder, wrapped in click instrumentation.
 * onClick opens the monitoring agent's event and first lets Robust's PatchProxy intercept the
 * call. Otherwise it calls CommentBookListVH.access$11000 on the bound holder, then closes the
 * event and reports the click to SensorsData.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentBookListClickListener implements View.OnClickListener {
    /**
     * Read by PatchProxy.proxy; while it holds no handler for this method, isSupported is false
     * and the normal body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    final CommentBookListVH holder;

    CommentBookListClickListener(CommentBookListVH commentBookListVH) {
        this.holder = commentBookListVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit and tracking calls sit outside this branch, so they run even when a redirect
        // handles the click, keeping enter and exit paired.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11286, new Class[]{View.class}, Void.TYPE).isSupported) {
            CommentBookListVH.access$11000(this.holder);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
