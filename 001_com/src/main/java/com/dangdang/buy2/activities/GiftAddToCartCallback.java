/*
 * Handles the reply to an add-to-cart request made from GiftsActivity. A failed reply shows the
 * request's error text. On success, unless the activity is finishing, it broadcasts and stores the
 * new cart total. It then adds the gift product's id to a comma-separated value stored under the
 * user's custom id and shows a success toast.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加入购物车请求回调
 */
public final class GiftAddToCartCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final AddCartRequest request;
    final GiftsActivity activity;

    GiftAddToCartCallback(GiftsActivity giftsActivity, AddCartRequest addCartRequest) {
        this.activity = giftsActivity;
        this.request = addCartRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3426, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This check comes before isFinishing, so the failure toast appears even while the
        // activity is closing.
        if (!this.request.checkResponseAndShowMsg(this.activity)) {
            ToastManager.getInstance(this.activity.mContext).showText(this.request.getErrorMsg());
            return;
        }
        if (this.activity.isFinishing()) {
            return;
        }
        // productTotal on the request object is broadcast as an int and saved as text, so 3
        // becomes "3".
        int i = this.request.productTotal;
        BrowseHistoryManager.sendCartBroadcast(this.activity, i);
        AppPreferences.setCartCount(this.activity, String.valueOf(i));
        String str = "," + this.activity.product.id;
        String customId = AppPreferences.getCustomId(this.activity.mContext);
        String storedValue = CommonUtils.getStoredValue(this.activity.mContext, customId);
        // A stored "0" is replaced by the bare id, and any other value gets "," plus the id
        // appended. For example, "0" with id 123 becomes "123", and a later add of 456 gives
        // "123,456".
        if ("0".equals(storedValue) && !TextUtils.isEmpty(storedValue)) {
            CommonUtils.saveKeyValue(this.activity.mContext, customId, this.activity.product.id);
        } else {
            CommonUtils.saveKeyValue(this.activity.mContext, customId, storedValue + str);
        }
        ToastManager.getInstance(this.activity.mContext).showText(this.activity.getString(R.string.product_add_cart_success));
    }
}
