package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.PublishBookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CustomerProfileClickListenerAlt implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final PublishBookDetailAdapter adapter;
	final PublishBookCommentList.ReplyListEntity entity;

	CustomerProfileClickListenerAlt(PublishBookDetailAdapter adapter, PublishBookCommentList.ReplyListEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// If the patch handled the click, the instrumentation exit still runs before returning, so
		// enter and exit stay paired.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 938, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		UrlDispatcher.getInstance().route(adapter.getContext(), "mycommunity://cust_id=" + entity.getCustomer_id()).navigate();
		NBSActionInstrumentation.onClickEventExit();
	}

}
