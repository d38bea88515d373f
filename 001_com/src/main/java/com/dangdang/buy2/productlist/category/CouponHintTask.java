/*
 * Runnable that the presenter posts with a delay through its handler; when run, it broadcasts a
 * ProductListEvent with code 2 on the default EventBus unless PatchProxy reports the call handled.
 */
package com.dangdang.buy2.productlist.category;

import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CouponHintTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductListPresenterImpl presenter;

    CouponHintTask(ProductListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(new ProductListEvent(2));
    }
}
