/*
 * Handles the reply to a SetWantReadRequest for one product view holder. On error code 0 it flips
 * the product's j flag and redraws the buy button's text and background from that flag. Any reply
 * that reaches the end then shows its error message as a toast.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FavoriteCallback implements
		ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final DangDuProductVH productVh;
	final SetWantReadRequest result;

	FavoriteCallback(DangDuProductVH productvh, SetWantReadRequest setwantreadrequest) {
		productVh=productvh;
		result=setwantreadrequest;
	}

	@Override
	public final void callBack() {
		// A hot patch registered in changeQuickRedirect, if present, handles the call and this
		// method returns at once.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 28163, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Without a context, neither resources nor the toast can be reached, so the reply is
		// dropped.
		if (productVh.context == null) {
			return;
		}
		if (result.getErrorCode() == 0) {
			productVh.productData.j = !productVh.productData.j;
			productVh.buyButton.setText(productVh.productData.j ? productVh.context.getResources().getString(DiscoveryResources.StringRes2.wantReadAdded) : productVh.context.getResources().getString(DiscoveryResources.StringRes2.wantRead));
			productVh.buyButton.setBackgroundResource(productVh.productData.j ? DiscoveryResources.DrawableRes2.bgWantReadAdded : DiscoveryResources.DrawableRes2.bgWantRead);
		}
		ToastManager.getInstance(productVh.context).showText(result.getErrorMsg());
	}
}
