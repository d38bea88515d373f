/*
 * Handles the reply to an out-of-stock recommendation request. When items come back, it stores
 * them and the page trace on the shared product and has the button updater at item presenter 2
 * refresh its recommendations. It then refetches the title icons and logs an event. A
 * MagicStatusEvent with status 0 is posted on the default EventBus whether or not items arrived.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.event.MagicStatusEvent;
import com.dangdang.buy2.magicproduct.utils.MagicLogUtils;
import com.dangdang.business.product.request.OutOfStockRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class OutOfStockRecCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final ProductDetailPresenter presenter;
    final OutOfStockRequest response;

    OutOfStockRecCallback(ProductDetailPresenter productDetailPresenter, OutOfStockRequest outOfStockRequest) {
        this.presenter = productDetailPresenter;
        this.response = outOfStockRequest;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18906, new Class[0], Void.TYPE).isSupported || this.presenter.isViewInvalid()) {
            return;
        }
        // Only a null item list skips the update; an empty list is still stored and logged.
        if (this.response.getItems() != null) {
            this.presenter.product.setOutOfStockRec(this.response.getItems());
            this.presenter.product.page_trace = this.response.getPageTrace();
            ((MagicProductBtnUpdater) this.presenter.presenter.getItemPresenter(2)).updateOutOfStockRec();
            this.presenter.presenter.getDetailView().fetchTitleIcons();
            String s = "pid=" + this.presenter.presenter.getProduct().id;
            if (!StringUtils.isEmpty(this.presenter.product.page_trace)) {
                s = s + "#" + this.presenter.product.page_trace;
            } else {
                // The log text always starts with the product id. For example, pid=123 with trace
                // t gives pid=123#t; without a trace, the request id and model tag follow the
                // hash.
                s = s + "#requestid=" + this.response.getRequestId() + MagicLogUtils.getModelNameTag(49);
            }
            AppLogger.logEvent(this.presenter.getContext(), 1010, 6819, "", "", 0, s);
        }
        EventBus eventBus = EventBus.getDefault();
        MagicStatusEvent event = MagicStatusEvent.obtain();
        event.status = 0;
        eventBus.post(event);
    }
}
