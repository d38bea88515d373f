/*
 * After the identity check passes, opens the clicked item's product page. It dispatches a product
 * URL built from the item's productId, with a tab parameter chosen from the fragment's comment
 * type.
 */
package com.dangdang.buy2.commentcentre.fragment;

import com.dangdang.buy2.identify.NextActionListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductLinkCallback implements NextActionListener {

	public static ChangeQuickRedirect patchRedirect;

	final ProductClickListener clickListener;

	ProductLinkCallback(ProductClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void doNextAction() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11624, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		StringBuilder sb = new StringBuilder("tab=");
		// Comment type 1 picks the first label; every other value picks the second.
		if (clickListener.owner.fragment.commentType == 1) {
			sb.append("待评价");
		} else {
			sb.append("待晒图");
		}
		UrlDispatcher.getInstance().resolveAction(clickListener.owner.fragment.getContext(), "product://pid=" + clickListener.info.productId)
				.appendParams(sb.toString()).dispatch();
	}

}
