/*
 * Bound to one review, it forwards a tap to the adapter's onMoreClick, passing the tapped view,
 * all between NBS click enter and exit calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CommunityBookReview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReviewMoreClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect quickRedirect;
	final MyBookReviewListAdapter adapter;
	final CommunityBookReview review;

	ReviewMoreClickListener(MyBookReviewListAdapter adapter,
			CommunityBookReview review) {
		this.adapter = adapter;
		this.review = review;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The exit call also runs on this early return, so each enter call is matched by an exit.
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 661, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Passes the tapped view together with the review captured when the listener was created.
		adapter.onMoreClick(v, review);
		NBSActionInstrumentation.onClickEventExit();
	}
}
