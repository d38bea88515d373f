/*
 * Casts a helpful vote on a community book review when tapped, by calling
 * AgileUserCommentAdapter.voteReview with the adapter, the review and the value 1;
 * UselessClickListener makes the same call with 0.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.model.CommunityBookReview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HelpfulClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileUserCommentAdapter adapter;
    final CommunityBookReview review;

    HelpfulClickListener(AgileUserCommentAdapter adapter, CommunityBookReview review) {
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch takes over the call, the vote is not sent and only the trace is closed.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7280, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The third argument 1 is what sets this listener apart from the useless vote, which
        // passes 0.
        AgileUserCommentAdapter.voteReview(this.adapter, this.review, 1);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
