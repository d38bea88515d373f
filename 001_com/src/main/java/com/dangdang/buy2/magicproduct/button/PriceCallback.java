/*
 * Relays coupon award counts. On a valid reply for a non-null product, it hands the product's
 * price floor, the list given at construction and the award numbers to
 * ProductDetailPresenter.updateCouponGetNum.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.business.product.request.CouponRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PriceCallback implements ApiRequest2.RequestCallback {
    /**
     * params is the product this update applies to, kept separately from the presenter's own
     * product.
     */
    PriceCallback(ProductDetailPresenter _presenter, CouponRequest _response, MagicProduct params, List list) {
        presenter = _presenter;
        response = _response;
        product = params;
        this.list = list;
    }
    final ProductDetailPresenter presenter;
    final CouponRequest response;
    final MagicProduct product;
    /**
     * A raw List kept as given and passed on unchanged.
     */
    final List list;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18891, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter.isViewInvalid()) {
            return;
        } else {
            boolean isSuccess = response.checkResponse();
            if (isSuccess && product != null) {
                ProductDetailPresenter.updateCouponGetNum(presenter, product.priceFloor, list, response.getAwardNums());
            }
        }

    }
    public static ChangeQuickRedirect redirect;

}
