/*
 * Request callback that hands isFirstOrder() from a FirstOrderRequest, together with the floor
 * given at construction, to Home21Impl.onSecondaryResult once the request completes.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.FirstOrderRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Home21ItemCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final Home21Impl home;
    final BaseFloor item;
    final FirstOrderRequest result;

    Home21ItemCallback(Home21Impl home, BaseFloor item, FirstOrderRequest result) {
        this.home = home;
        this.item = item;
        this.result = result;
    }

    @Override
    public final void callBack() {
        // Delivery is skipped when the Robust patch proxy reports the call handled or home.view is
        // null; otherwise the flag is read from the request at callback time, not when the
        // callback is built.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14144, new Class[0], Void.TYPE)
                .isSupported || home.view == null) {
            return;
        }
        // No response check here; onSecondaryResult receives the result even when the request failed.
        Home21Impl.onSecondaryResult(home, item, result.isFirstOrder());


    }

}
