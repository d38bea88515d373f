/*
 * Request callback that passes a NewCustomerRequest's isNewCust flag, for the floor given at
 * construction, to HomeImpl.onPrimaryResult once the request completes.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.NewCustomerRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeEventCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final HomeImpl home;
    final BaseFloor item;
    final NewCustomerRequest event;

    HomeEventCallback(HomeImpl home, BaseFloor floor, NewCustomerRequest request) {
        this.home = home;
        this.item = floor;
        this.event = request;
    }

    @Override
    public final void callBack() {
        // Returns without delivering when the Robust patch proxy reports the call handled or
        // home.view is null.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14169, new Class[0], Void.TYPE)
                .isSupported || home.view == null) {
            return;
        }
        HomeImpl.onPrimaryResult(home, item, event.isNewCust);

    }

}
