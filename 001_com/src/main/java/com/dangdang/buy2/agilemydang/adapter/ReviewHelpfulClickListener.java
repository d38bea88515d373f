/*
 * Handles a click on a review's helpful control by calling AgileUserCommentAdapter.access$11100
 * with the adapter, the review and 1.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.model.CommunityBookReview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReviewHelpfulClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileUserCommentAdapter adapter;
    final CommunityBookReview review;

    ReviewHelpfulClickListener(AgileUserCommentAdapter adapter, CommunityBookReview review) {
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, the instrumentation is closed before the early
        // return.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6173, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The third argument is 1 here and 0 in ReviewUselessClickListener; that value is the only
        // difference between the two listeners.
        AgileUserCommentAdapter.access$11100(adapter, review, 1);
        NBSActionInstrumentation.onClickEventExit();
    }
}
