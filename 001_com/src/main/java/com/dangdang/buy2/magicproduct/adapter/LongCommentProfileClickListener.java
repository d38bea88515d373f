/*
 * Opens the commenter's mycommunity page when a long comment's profile area is clicked, unless the
 * comment is marked anonymous. The ProductComment is read from the view's tag under key
 * Integer.MAX_VALUE, and the route is started with the adapter's getContext().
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
public final class LongCommentProfileClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final MagicProductLongCommentAdapter adapter;

	LongCommentProfileClickListener(MagicProductLongCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 15066, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
		} else {
			// This reads the keyed tag, not the plain tag used by the detail and helpful
			// listeners, so the comment must have been stored under this same key.
			ProductComment comment = (ProductComment) v.getTag(Integer.MAX_VALUE);
			// Writing "1".equals tolerates a null is_anonymous, which counts as not anonymous.
			// Only the exact string "1" blocks navigation.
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
