/*
 * Handles a click on a long comment by building a reviewdetail route from the ProductComment
 * stored as the clicked view's tag. It starts that route through UrlDispatcher with the adapter's
 * context. The route sends toreply=0 and islong=1, which sets it apart from the long-comment reply
 * listener, which sends toreply=1.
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
public final class LongCommentDetailClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final MagicProductLongCommentAdapter adapter;

	LongCommentDetailClickListener(MagicProductLongCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// Each branch below ends with onClickEventExit, so every entry recorded here is matched by
		// exactly one exit.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 15069, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
		} else {
			// The view's plain tag must hold a ProductComment, or this cast throws.
			ProductComment comment = (ProductComment) v.getTag();
			String url = "reviewdetail://pid=" + comment.product_id + "&mpid=" + comment.main_product_id + "&orderid="
					+ comment.order_id + "&cpath=" + comment.category_path + "&custid=" + comment.cust_id
					+ "&toreply=0&islong=1&commentid=" + comment.comment_id;
			UrlDispatcher.getInstance()
					.route(adapter.context, url)
					.setPageId(1010).setTrackParams("floor=单品评论里列表").start();
			NBSActionInstrumentation.onClickEventExit();
		}
	}
}
