/*
 * Handles the result of an add-to-cart request made from the wish list. On failure it toasts the
 * request's error message. On success it raises the stored cart count by the added quantity,
 * broadcasts and saves that count, and appends the product id to a comma-separated id list stored
 * under the customer-id key. It then toasts the success string.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishAddToCartCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect patchRedirect;

	final WishActivity activity;

	final AddCartRequest request;

	final int quantity;

	final String productId;

	WishAddToCartCallback(WishActivity activity, AddCartRequest request, int quantity, String productId) {
		this.activity = activity;
		this.request = request;
		this.quantity = quantity;
		this.productId = productId;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6934, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (!request.checkResponseAndShowMsg(activity.mContext)) {
			ToastManager.getInstance(activity.mContext).show(request.getErrorMsg());
			return;
		}
		// The stored count is a string that is parsed and added to; for example, a stored "3" with
		// a quantity of 2 gives 5, which is both sent and saved back as "5".
		int count = NumberParser.parseInt(DataHelper.getCartCount(activity.mContext)) + quantity;
		DDBusinessUtils.sendCartCountMsg(activity.mContext, count, false);
		DataHelper.saveCartCount(activity.mContext, String.valueOf(count));
		String productCountEntity = "," + productId;
		String key = DataHelper.getCostomId(activity.mContext);
		String cartIds = StringUtils.getValue(activity.mContext, key);
		// A stored value of exactly "0" is replaced by the bare id, and any other value gets ",id"
		// appended; for example, "12" with product "34" becomes "12,34".
		if ("0".equals(cartIds) && !TextUtils.isEmpty(cartIds)) {
			StringUtils.saveValue(activity.mContext, key, productId);
		} else {
			StringUtils.saveValue(activity.mContext, key, cartIds + productCountEntity);
		}
		ToastManager.getInstance(activity.mContext).show(activity.getString(R.string.add_success));
	}
}
