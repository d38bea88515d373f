/*
 * Opens the commenter's mycommunity page from a short comment's profile view, reading the
 * ProductComment under tag key Integer.MAX_VALUE and routing with adapter.getContext(). Clicks on
 * anonymous comments end without navigation.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShortCommentProfileClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final MagicProductShortCommentAdapter adapter;

	ShortCommentProfileClickListener(MagicProductShortCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 15099, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
		} else {
			ProductComment comment = (ProductComment) v.getTag(Integer.MAX_VALUE);
			// Only the exact string "1" counts as anonymous; null or any other value lets the
			// route start.
			if ("1".equals(comment.is_anonymous)) {
				NBSActionInstrumentation.onClickEventExit();
			} else {
				String cust_id = comment.cust_id;
				UrlDispatcher.getInstance()
						.route(adapter.getContext(), "mycommunity://cust_id=" + cust_id).start();
				NBSActionInstrumentation.onClickEventExit();
			}
		}
	}
}
