/*
 * Request callback that hands isFirstOrder() from a FirstOrderRequest, with the floor given at
 * construction, to HomeImpl.onSecondaryResult once the request completes.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.FirstOrderRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeMoreCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final HomeImpl home;
    final BaseFloor item;
    final FirstOrderRequest result;

    HomeMoreCallback(HomeImpl home, BaseFloor floor, FirstOrderRequest request) {
        this.home = home;
        this.item = floor;
        this.result = request;
    }

    @Override
    public final void callBack() {
        // Delivery is skipped when the Robust patch proxy reports the call handled or home.view is
        // null; the flag is read from the request only when the callback fires.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14168, new Class[0], Void.TYPE)
                .isSupported || home.view == null) {
            return;
        }
        // No response check here; onSecondaryResult receives the result even when the request failed.
        HomeImpl.onSecondaryResult(home, item, result.isFirstOrder());


    }

}
