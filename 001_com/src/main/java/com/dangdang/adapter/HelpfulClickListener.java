/*
 * Holds one adapter and review pair per bound view and forwards a tap to the adapter's static
 * openReviewDetail, between NBS click enter and exit calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CommunityBookReview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Handles the reply count tap. It opens its bound review's detail with toReply 1, while the
 * useless button and row clicks send 0.
 */
@NBSInstrumented
public final class HelpfulClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect quickRedirect;
	final MyBookReviewListAdapter adapter;
	final CommunityBookReview review;

	HelpfulClickListener(MyBookReviewListAdapter adapter,
			CommunityBookReview review) {
		this.adapter = adapter;
		this.review = review;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The exit call also runs on this early return, so each enter call is matched by an exit.
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 658, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The adapter is passed in explicitly because openReviewDetail is static.
		MyBookReviewListAdapter.openReviewDetail(adapter, review, 1);
		NBSActionInstrumentation.onClickEventExit();
	}
}
