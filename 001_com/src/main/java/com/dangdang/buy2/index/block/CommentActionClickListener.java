/*
 * Handles a tap on a comment's useful action by disabling the tapped view and sending an async
 * WhetherUsefulRequest for the product's comment ids, marked useful with source "content". The
 * CommentLikeCallback it creates gets this listener, the view and the request, and reads the
 * listener's context, product and actionView to update the UI when the response comes back.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentActionClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final CommentDelegate owner;
	final Context context;
	final ProductItem4 product;
	final EasyTextView actionView;

    CommentActionClickListener(CommentDelegate owner, Context context, ProductItem4 product, EasyTextView actionView) {
		this.owner = owner;
		this.context = context;
		this.product = product;
		this.actionView = actionView;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 13367,
				new Class[] { View.class }, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Disabling the view blocks repeated taps while the request is in flight;
		// CommentLikeCallback re-enables it only when the listener's context is non-null.
		view.setEnabled(false);
		WhetherUsefulRequest request = new WhetherUsefulRequest(context,product.productId,product.commentId,product.commentItemId);
		request.markUseful();
		request.setSource("content");
		request.asyncJsonRequest(new CommentLikeCallback(this,view,request));
		NBSActionInstrumentation.onClickEventExit();
	}
}
