/*
 * Reports the result of an add-to-cart request started by ItemClickListener, using the owner's
 * context for toasts and routing.
 */
package com.dangdang.discovery.biz.richdiscovery.click;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加入购物车回调
 */
public final class AddToCartCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;

	/** request */
	final AddCartRequest request;
	/** owner */
	final ItemClickListener owner;
	/** type */
	final int type;

	/**
	 * AddToCartCallback 的构造函数
	 * @param host
	 * @param request2
	 * @param i
	 */
	AddToCartCallback(ItemClickListener host, AddCartRequest request2, int i) {
		owner = host;
		request = request2;
		type = i;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 27560, new Class[] {  }, Void.TYPE).isSupported) {
			return;
		}

		// Success needs both a valid response and error code 0; only a success toast is shown
		// then.
		if (request.checkResponse() && request.getErrorCode() == 0) {
			ToastManager.getInstance(owner.context).showText("成功加入购物车");
			return;
		}

		// Opens the cart only for type 1 requests whose checked count differs from the owner's EAN
		// count, e.g. eans "a,b,c" gives 3, so prodCheckCount 2 routes to the cart; otherwise the
		// server's error message is toasted.
		if (request.prodCheckCount != owner.getEanCount() && type == 1) {
			UrlDispatcher.getInstance().route(owner.context, "cart://").start();
		} else {
			ToastManager.getInstance(owner.context).showText(request.getErrorMsg());
		}
	}
}
