/*
 * Bound to one review, it forwards a tap to the adapter's onItemClick with that review and 0,
 * between NBS click enter and exit calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CommunityBookReview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class UselessClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect quickRedirect;
	final MyBookReviewListAdapter adapter;
	final CommunityBookReview review;
 
	UselessClickListener(MyBookReviewListAdapter adapter, CommunityBookReview review) {
		this.adapter = adapter;
		this.review = review;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The exit call also runs on this early return, so each enter call is matched by an exit.
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 659, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// This goes through the adapter's instance method onItemClick, not the static
		// openReviewDetail that the helpful and row listeners call.
		adapter.onItemClick(review, 0);
		NBSActionInstrumentation.onClickEventExit();
	}
}
