/*
 * Fills the cart header from a coupon and banner response: the first coupon goes to setCoupon and
 * the first banner to setTitle. When both lists are empty, the title is cleared and the navbars go
 * to setGifts instead.
 */
package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.model.CartTitleItem;
import com.dangdang.buy2.cart.request.EmptyCartRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CartCouponListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CartPresenter presenter;
    final EmptyCartRequest couponResponse;

    CartCouponListCallback(CartPresenter presenter, EmptyCartRequest couponResponse) {
        this.presenter = presenter;
        this.couponResponse = couponResponse;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7651, new Class[0], Void.TYPE).isSupported || this.presenter.view == null) {
            return;
        }
        List<MyCoupon> coupons = this.couponResponse.getCoupons();
        List<CartTitleItem> banners = this.couponResponse.getBanners();
        // This is the only path that reads navbars.
        if (ListUtils.isEmpty(coupons) && ListUtils.isEmpty(banners)) {
            this.presenter.view.setTitle(null);
            this.presenter.view.setGifts(this.couponResponse.getNavbars());
            return;
        }
        // With no coupons setCoupon is skipped rather than called with null.
        if (!ListUtils.isEmpty(coupons)) {
            this.presenter.view.setCoupon(coupons.get(0));
        }
        // setTitle runs on every path past the guard, with null when there are no banners.
        if (ListUtils.isEmpty(banners)) {
            this.presenter.view.setTitle(null);
        } else {
            this.presenter.view.setTitle(banners.get(0));
        }
    }
}
