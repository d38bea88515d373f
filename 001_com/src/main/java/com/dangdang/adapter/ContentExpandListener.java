/*
 * A per-row listener that carries the adapter and the row's review into the adapter's static
 * detail opener, with 0 as its last argument. The instrumentation enter and exit calls bracket
 * every path through onClick, including the early return.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CommunityBookReview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click on a review's text (or its "view all" toggle): opens the review's detail page, as a click
 * on the row does.
 */
@NBSInstrumented
public final class ContentExpandListener implements View.OnClickListener {
	public static ChangeQuickRedirect quickRedirect;
	final MyBookReviewListAdapter adapter;
	final CommunityBookReview review;

	ContentExpandListener(MyBookReviewListAdapter adapter, CommunityBookReview review) {
		this.adapter = adapter;
		this.review = review;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a runtime patch handles this method, isSupported is true and the body is skipped;
		// the exit call must still run first so that enter and exit stay paired.
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 690, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		MyBookReviewListAdapter.openReviewDetail(adapter, review, 0);
		NBSActionInstrumentation.onClickEventExit();
	}
}
