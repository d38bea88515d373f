/*
 * Casts a useless vote on a community book review when tapped, by calling
 * AgileUserCommentAdapter.voteReview with the value 0, the counterpart of HelpfulClickListener's
 * 1.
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
public final class UselessClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileUserCommentAdapter adapter;
    /**
     * Review fixed at construction; it is the target of the vote.
     */
    final CommunityBookReview review;

    UselessClickListener(AgileUserCommentAdapter adapter, CommunityBookReview review) {
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, voteReview is not called and only the instrumentation
        // completes.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7282, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Passing 0 selects the useless vote for the adapter and review bound at construction.
        AgileUserCommentAdapter.voteReview(this.adapter, this.review, 0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
