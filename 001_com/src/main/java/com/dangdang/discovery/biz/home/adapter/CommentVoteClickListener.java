/*
 * Forwards a tap on a comment's vote control to the adapter's onVotedClick, together with the
 * entry captured at construction. Instrumentation enter and exit wrap the handler, and the exit is
 * also called on the patched early return.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentVoteClickListener implements View.OnClickListener {

	final MainCommentAdapter commentAdapter;
	final DiscoveryFloorEntity.ListEntity entity;

	CommentVoteClickListener(MainCommentAdapter commentAdapter, DiscoveryFloorEntity.ListEntity entity) {
		this.commentAdapter = commentAdapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A patch that takes over the click returns early, but the instrumentation exit is still
		// called.
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26667, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// Deciding the vote and sending the request are left to the adapter.
		commentAdapter.onVotedClick(v, entity);
		NBSActionInstrumentation.onClickEventExit();
	}

	public static ChangeQuickRedirect quickRedirect;
}
