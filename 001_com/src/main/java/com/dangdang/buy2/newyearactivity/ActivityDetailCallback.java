/*
 * Handles the response of the floor-content request sent by
 * NewYearActivityPresenter.loadActivityDetail. When no hot patch takes over and the response
 * passes checkResponse, it passes the returned coupon module and the floor holder to
 * loadCouponStatus, which fetches claim counts for logged-in users before filling the holder. A
 * failed check leaves the holder untouched.
 */
package com.dangdang.buy2.newyearactivity;

import com.dangdang.buy2.newyearactivity.model.FloorHolder;
import com.dangdang.buy2.newyearactivity.request.FloorContentRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityDetailCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final FloorHolder holder;
    final NewYearActivityPresenter presenter;
    final FloorContentRequest request;

    ActivityDetailCallback(NewYearActivityPresenter presenter, FloorContentRequest request, FloorHolder holder) {
        this.presenter = presenter;
        this.request = request;
        this.holder = holder;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17172, new Class[0], Void.TYPE).isSupported && this.request.checkResponse()) {
            this.presenter.loadCouponStatus(this.request.content, this.holder);
        }
    }
}
