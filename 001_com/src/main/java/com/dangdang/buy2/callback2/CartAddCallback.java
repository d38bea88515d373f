/*
 * Handles the result of an add-to-cart request. On success it broadcasts and stores the new cart
 * total, appends the product id to a per-customer id list in preferences, and shows a success
 * toast. On failure it toasts the server error.
 */
package com.dangdang.buy2.callback2;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 添购物车请求回调
 */
public final class CartAddCallback implements ApiRequest2.RequestCallback {

    final AddCartRequest result;
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftSelectController presenter;
    CartAddCallback(GiftSelectController presenter, AddCartRequest result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17669, new Class[0], Void.TYPE).isSupported){
             return;
        }
        // On a failed response the error message is toasted and nothing is broadcast or saved.
        if (!result.checkResponseAndShowMsg(presenter.context)){
            ToastManager.getInstance(presenter.context).showToast(result.getErrorMsg());
            return;
        }
        if (presenter.isContextDestroyed()) return;
        
        int cartCount = this.result.productTotal;
        boolean isRefreshActivity = false;
        // productTotal is sent with the refresh flag false and is also persisted as a string.
        DDBusinessUtils.sendCartCountMsg(presenter.context, cartCount, isRefreshActivity);
        DataHelper.saveCartCount(presenter.context, String.valueOf(cartCount));
        final String compareId = "," + presenter.product.id;
        String contact = DataHelper.getCostomId(presenter.context);
        String cartProductIds = StringUtils.getString(presenter.context, contact);
        // The id list is keyed by the customer id. A stored "0" is replaced by the bare id, and
        // anything else gets ",id" appended: stored "12,34" plus product 56 becomes "12,34,56".
        if ("0".equals(cartProductIds) && !TextUtils.isEmpty(cartProductIds)) {
            StringUtils.putString(presenter.context, contact, presenter.product.id);
        } else {
            StringUtils.putString(presenter.context, contact, cartProductIds + compareId);
        }
        ToastManager.getInstance(presenter.context).showToast(presenter.context.getString(R.string.product_add_cart_success));
    }
}
