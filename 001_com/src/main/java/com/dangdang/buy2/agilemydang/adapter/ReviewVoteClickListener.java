/*
 * Passes a vote click to AgileUserCommentAdapter.access$10900 with the adapter, the clicked view,
 * the review and its row position.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.model.CommunityBookReview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReviewVoteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileUserCommentAdapter adapter;
    final CommunityBookReview review;
    /**
     * Row position captured when the listener was made; it is passed on as is, not looked up again
     * at click time.
     */
    final int position;

    ReviewVoteClickListener(AgileUserCommentAdapter adapter, CommunityBookReview review, int position) {
        this.adapter = adapter;
        this.review = review;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, the instrumentation is closed before the early
        // return.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6172, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AgileUserCommentAdapter.access$10900(adapter, v, review, position);
        NBSActionInstrumentation.onClickEventExit();
    }
}
