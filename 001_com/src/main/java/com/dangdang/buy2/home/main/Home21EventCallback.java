/*
 * Request callback that passes a NewCustomerRequest's isNewCust flag, for the floor given at
 * construction, to Home21Impl.onPrimaryResult once the request completes.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.NewCustomerRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Home21EventCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final Home21Impl home;
    final BaseFloor item;
    final NewCustomerRequest event;

    Home21EventCallback(Home21Impl home, BaseFloor item, NewCustomerRequest event) {
        this.home = home;
        this.item = item;
        this.event = event;
    }

    @Override
    public final void callBack() {
        // Returns without delivering when the Robust patch proxy reports the call as handled or
        // when home.view is null, so no result reaches Home21Impl while it has no view.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14145, new Class[0], Void.TYPE)
                .isSupported || home.view == null) {
            return;
        }
        Home21Impl.onPrimaryResult(home, item, event.isNewCust);

    }

}
