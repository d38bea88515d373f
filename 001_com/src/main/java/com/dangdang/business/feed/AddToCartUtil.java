package com.dangdang.business.feed;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AddToCartUtil {

	public static ChangeQuickRedirect patchRedirect;

	/**
	 * 带页面跳转属性的加购
	 * @param mContext 上下文
	 * @param productId 商品id
	 */
	public static void addToCart(Context mContext, String productId) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{mContext, productId}, null, patchRedirect, true, 1380, new Class[]{Context.class, String.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
		// 重载加购方法的补丁检查
		if (!PatchProxy.proxy(new Object[]{mContext, productId, ""}, null, patchRedirect, true, 1381, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported
				&& !PatchProxy.proxy(new Object[]{mContext, productId, "", -1}, null, patchRedirect, true, 1383, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
			// Reached only when neither overload patch (ids 1381 and 1383, called with an empty
			// sku and -1) is active; otherwise the patched overload does the add instead.
			Bundle params = new Bundle();
			params.putString("product_id", productId);
			params.putString("is_sku", "");
			UrlDispatcher.getInstance()
				.resolveAction(mContext, "addcart://")
				.setExtras(params)
				.start();
		}
	}
}
