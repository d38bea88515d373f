/*
 * Forwards a tap on a comment's reply control to the owning adapter's onReplyClick. It passes the
 * comment entry bound when the listener was built. Click instrumentation is entered first and
 * exited on both return paths.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentReplyClickListener implements View.OnClickListener {

	final MainCommentAdapter commentAdapter;
	final DiscoveryFloorEntity.ListEntity entity;

	CommentReplyClickListener(MainCommentAdapter commentAdapter, DiscoveryFloorEntity.ListEntity entity) {
		this.commentAdapter = commentAdapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
       NBSActionInstrumentation.onClickEventEnter(v, this);
		// If a patch handles the click, the method returns early, but the exit call must still
		// close the enter made above.
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26666, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			return;
		}


		// The adapter receives the tapped view along with the entry, so it can act on either.
		commentAdapter.onReplyClick(v, entity);
		NBSActionInstrumentation.onClickEventExit();
	}

	public static ChangeQuickRedirect quickRedirect;
}
