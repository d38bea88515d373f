/*
 * Chooses the popup presenter for a checkout popup entity: type 2 yields a ButtonsPopupPresenter
 * and every other type a ToastPresenter. Each call returns a new, unconfigured presenter, so the
 * caller still has to set the context, buttons and callback before show.
 */
package com.dangdang.buy2.checkout.popup;

import com.dangdang.buy2.checkout.callback.CouponContract;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PopupPresenterFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static CouponContract.CouponView create(CheckoutBaseModel.PopupEntity popupEntity) {
        // The method is static, so the redirect hook receives null as its target; when the
        // redirect is supported, it supplies the presenter itself.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{popupEntity}, null, changeQuickRedirect, true, 7990, new Class[]{CheckoutBaseModel.PopupEntity.class}, CouponContract.CouponView.class);
        if (result.isSupported) {
            return (CouponContract.CouponView) result.result;
        }
        // 类型2为带按钮的弹窗，其余以Toast提示
        if (popupEntity.getType() == 2) {
            return new ButtonsPopupPresenter();
        } else {
            return new ToastPresenter();
        }
    }
}
