/*
 * Reacts to a countdown reply by converting the product's countDownTime to milliseconds with
 * MagicProductUtils.countdownMillis and handing that duration to the detail view. It does nothing
 * when the view is invalid.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountDownCallback implements ApiRequest2.RequestCallback {
    CountDownCallback(ProductDetailPresenter _presenter) {
        presenter = _presenter;
    }
    final ProductDetailPresenter presenter;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, CountDownCallback.redirect, false, 18888, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter.isViewInvalid()) {
            return;
        } else {
            // The value comes from the shared product rather than from a reply object, since this
            // callback holds none.
            long countdown = MagicProductUtils.countdownMillis(presenter.product.countDownTime, presenter.getContext());
            presenter.presenter.getDetailView().setDuration(countdown);
        }

    }
    public static ChangeQuickRedirect redirect;

}
