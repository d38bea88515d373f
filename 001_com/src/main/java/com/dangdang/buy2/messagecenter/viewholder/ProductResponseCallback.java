package com.dangdang.buy2.messagecenter.viewholder;

import android.app.Activity;

import com.dangdang.buy2.messagecenter.request.ProductResponse;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs when the product request finishes. It does nothing if the holder's context is null or is a
 * finishing Activity.
 */
public final class ProductResponseCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MessageProductVH viewHolder;
	final ProductResponse response;

	ProductResponseCallback(MessageProductVH messageproductvh, ProductResponse productresponse) {
		viewHolder = messageproductvh;
		response = productresponse;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20261, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// 页面已关闭时不再处理
		if (viewHolder.context != null && (!(viewHolder.context instanceof Activity)
				|| !((Activity) viewHolder.context).isFinishing())) {
			// Only the unread flag and dot depend on checkResponse. Navigation to linkUrl happens
			// even when the check fails.
			if (response.checkResponse()) {
				viewHolder.productItem.unread = false;
				ViewUtils.hide(viewHolder.unreadView);
			}
			UrlDispatcher.getInstance().resolveAction(viewHolder.context, viewHolder.productItem.linkUrl).execute();
			return;
		}
	}
}
