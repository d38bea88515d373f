/*
 * Completion callback for an add-to-cart request on the coupon product screen. On success it shows
 * a toast, broadcasts and stores the new cart count, adds the product's price to the activity's
 * running total, bumps the added count and refreshes the total view. On failure it shows the
 * response's error message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.DDBusinessUtils;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddToCartCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CouponProductActivity activity;
    final AddCartRequest response;
    final BaseProductInfo productInfo;

    AddToCartCallback(CouponProductActivity mainActivity, AddCartRequest response, BaseProductInfo productInfo)
    {
        this.activity = mainActivity;
        this.response = response;
        this.productInfo = productInfo;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity gets no toasts or view updates, so the result is dropped.
        if (activity.isFinishing()) {
            return;
        }
        if (response.checkResponseAndShowMsg(activity.mContext)) {
            ToastManager.getInstance(activity.mContext).show(activity.getString(R.string.add_success));
            // The cart count is taken from the response's productTotal, so it is the server's
            // figure, not a local increment.
            int mCartCount = response.productTotal;
            DDBusinessUtils.sendCartCountMsg(activity.mContext, mCartCount, false);
            DataHelper.saveCartCount(activity.mContext, String.valueOf(mCartCount));
            // The price string is parsed to a double and passed with the current total to
            // PriceFormatter.addAmounts, whose result becomes the new total.
            activity.totalPrice = PriceFormatter.addAmounts(NumberParser.toDouble(productInfo.price), activity.totalPrice);
            activity.addedCount = activity.addedCount + 1;
            activity.updateTotalView();
        } else {
            ToastManager.getInstance(activity.mContext).show(response.getErrorMsg());
        }
    }
}
