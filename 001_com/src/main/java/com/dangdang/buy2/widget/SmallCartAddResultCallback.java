/*
 * Applies the result of an add-to-cart request made for a SmallCartView. On failure it toasts the
 * request's error message and stops. On success the new cart total is broadcast, saved, confirmed
 * with a success toast and set on the view.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.R;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 添加到购物车 请求返回
 */
public final class SmallCartAddResultCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * SmallCartView
     */
    final SmallCartView smallCartView;

    /**
     * AddCartRequest
     */
    final AddCartRequest addCartRequest;

    SmallCartAddResultCallback(SmallCartView smallCartView, AddCartRequest addCartRequest) {
        this.smallCartView = smallCartView;
        this.addCartRequest = addCartRequest;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25972, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (!addCartRequest.checkResponseAndShowMsg(smallCartView.context)) {
            ToastManager.getInstance(smallCartView.context).showToast(addCartRequest.getErrorMsg());
            return;
        }
        // One value, productTotal, feeds the broadcast, the saved string and updateCartCount, so
        // all three agree.
        int cartCount = addCartRequest.productTotal;
        DDBusinessUtils.sendCartCountMsg(smallCartView.context, cartCount, false);
        DataHelper.saveCartCount(smallCartView.context, String.valueOf(cartCount));
        ToastManager.getInstance(smallCartView.context).showToast(smallCartView.context.getString(R.string.add_success));
        // The view is updated last, after the broadcast and the stored count already hold the new
        // total.
        smallCartView.updateCartCount(cartCount);

    }
}
