/*
 * Handles the reply to an add-to-cart request made from CollectionActivity. On success it records
 * the selected product, sends and stores the new cart total, shows a success toast, refreshes the
 * promotion and updates the cart badge. On failure it shows the server's error text and clears the
 * selection.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加入购物车回调内部类.
 */
public final class AddCartCallback implements ApiRequest2.RequestCallback {
/**
 * Hot-patch redirect; while a patch claims a method, the result comes from the patch and the body
 * below it is skipped.
 */
public static ChangeQuickRedirect patchRedirect;
final AddCartRequest response;
final CollectionActivity activity;
AddCartCallback(CollectionActivity activity, AddCartRequest response) {
    this.activity = activity;
    this.response = response;
}
@Override
public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3845, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    // The reply can arrive after the page has started closing, so no views are touched then.
    if (activity.isFinishing()) {
        return;
    }
    if (response.checkResponseAndShowMsg(activity.mContext)) {
        CollectionActivity.addSelectedProduct(activity);
        int cartCount = response.productTotal;
        DDBusinessUtils.sendCartCountMsg(activity.mContext, cartCount, false);
        DataHelper.saveCartCount(activity.mContext, String.valueOf(cartCount));
        ToastManager.getInstance(activity.mContext).showToast(activity.getString(R.string.add_success));
        CollectionActivity.refreshPromotion(activity);
        // The badge is capped: a total of 150 shows "99+" and 42 shows "42". A total of 0 or less
        // hides the badge with INVISIBLE, so its layout space stays reserved.
        if (cartCount > 0) {
            activity.cartCountTv.setText(cartCount > 99 ? "99+" : String.valueOf(cartCount));
            activity.cartCountTv.setVisibility(View.VISIBLE);
        } else {
            activity.cartCountTv.setVisibility(View.INVISIBLE);
        }
    } else {
        ToastManager.getInstance(activity.mContext).showToast(response.getErrorMsg());
        // Failure resets the selected product to null.
        CollectionActivity.selectProduct(activity, null);
    }
}
}
