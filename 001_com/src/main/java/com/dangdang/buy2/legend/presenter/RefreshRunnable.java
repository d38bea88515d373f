/*
 * Task that SearchCouponPresenter posts through its handler; when run it posts a ProductListEvent
 * with code 2 on the default EventBus, unless patchRedirect takes the call.
 */
package com.dangdang.buy2.legend.presenter;

import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class RefreshRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final SearchCouponPresenter owner;

    RefreshRunnable(SearchCouponPresenter searchCouponPresenter) {
        this.owner = searchCouponPresenter;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14171, new Class[0], Void.TYPE).isSupported) {
            EventBus.getDefault().post(new ProductListEvent(2));
        }
    }
}
