/*
 * Opens the review detail page when a short comment's view is clicked. The reviewdetail route is
 * built from the ProductComment in the view's plain tag and started with the adapter's context,
 * page id 1010 and a fixed track parameter.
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
public final class ShortCommentDetailClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final MagicProductShortCommentAdapter adapter;

	ShortCommentDetailClickListener(MagicProductShortCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// Each branch closes with onClickEventExit, matching this entry.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 15101, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
		} else {
			ProductComment comment = (ProductComment) v.getTag();
			// This route carries toreply=1 and no islong flag, so it differs from the long-comment
			// detail route, which sends toreply=0&islong=1. A null field is written as "null".
			String url = "reviewdetail://pid=" + comment.product_id + "&mpid=" + comment.main_product_id + "&orderid="
					+ comment.order_id + "&cpath=" + comment.category_path + "&custid=" + comment.cust_id
					+ "&toreply=1&commentid=" + comment.comment_id;
			UrlDispatcher.getInstance()
					.route(adapter.context, url)
					.setPageId(1010).setTrackParams("floor=单品评论里列表").start();
			NBSActionInstrumentation.onClickEventExit();
		}
	}
}
