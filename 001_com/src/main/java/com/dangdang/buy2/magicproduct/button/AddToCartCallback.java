/*
 * Handles the reply to an add-to-cart request for the product shown by ProductDetailPresenter.
 * After the view and response checks, it broadcasts and stores the new cart total, refreshes the
 * detail view, appends the product id to the customer's kept-id list and shows a toast. When the
 * response carries no recommendation it also asks the presenter to load promotion recommendations.
 */
package com.dangdang.buy2.magicproduct.button;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.ReflectUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddToCartCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductDetailPresenter presenter;
	final AddCartRequest response;

	AddToCartCallback(ProductDetailPresenter detailPresenter, AddCartRequest addToCartRequest) {
		presenter = detailPresenter;
		response = addToCartRequest;
	}

	@Override
	public final void callBack() {
		// When patchRedirect reports that it supports this call, the proxy has already handled it
		// and the body below is skipped.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18877, new Class[0], Void.TYPE).isSupported) return;
		
		if (presenter.isViewInvalid()) return;

		if (!response.checkResponseAndShowMsg()) {
			ToastManager.getInstance(presenter.presenter.getContext()).showToast(response.getErrorMsg());
			return;
		}

		int cartCount = response.productTotal;
		// The count broadcaster is reached by reflection, so a missing class or method only prints
		// a stack trace, and the count is still saved and the view refreshed.
		try{
			Class paraType[] = {Context.class, Integer.TYPE, Boolean.TYPE};
			ReflectUtils.invokeStatic("com.dangdang.utils.DDBusinessUtils", "sendCartCountMsg", paraType, new Object[]{presenter.presenter.getContext(), cartCount, false});
		}catch (Exception e){
			e.printStackTrace();
		}
		DataHelper.saveCartCount(presenter.presenter.getContext(), String.valueOf(cartCount));
		presenter.presenter.getDetailView().refreshData();
		// The kept ids form a comma-separated list, so a stored "2,5" with pid 7 becomes "2,5,7".
		// An empty value or "0" is replaced by the bare pid, so the list never starts with a
		// comma.
		String newProductId = "," + presenter.product.pid;
		String login_user =  DataHelper.getCustId(presenter.presenter.getContext());
		String productsIdKept =  StringUtils.getKeptProductIds(presenter.presenter.getContext(), login_user);
		if("0".equals(productsIdKept) || TextUtils.isEmpty(productsIdKept)){
			StringUtils.saveKeptProductIds(presenter.presenter.getContext(), login_user, presenter.product.pid);
		}else {
			StringUtils.saveKeptProductIds(presenter.presenter.getContext(), login_user, productsIdKept + newProductId);
		}
		ToastManager.getInstance(presenter.presenter.getContext()).showToast("商品已成功加入购物车");
		if(!response.hasRecommend()) {
			presenter.loadPromotionRecommend();
		}
	}
}
