/*
 * Opens the profile of the customer who wrote a reply when a view is clicked, routing a
 * mycommunity URL through the shared UrlDispatcher. A hot patch set in patchRedirect can take over
 * the click first.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.PublishBookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CustomerProfileClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final PublishBookDetailAdapter adapter;
	final PublishBookCommentList.ReplyListEntity entity;

	CustomerProfileClickListener(PublishBookDetailAdapter adapter, PublishBookCommentList.ReplyListEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// The exit hook runs on this early return too, so each enter call stays paired with one
		// exit.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 937, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		UrlDispatcher.getInstance().route(adapter.getContext(), "mycommunity://cust_id=" + entity.getCustomer_id()).navigate();
		NBSActionInstrumentation.onClickEventExit();
	}

}
