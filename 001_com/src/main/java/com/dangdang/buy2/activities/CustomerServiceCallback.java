package com.dangdang.buy2.activities;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ImGroupConfRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Answer of the shop's customer-service group request sent from a message's ntalker link: on a
 * good answer the shop's chat opens through the app's IM link; otherwise nothing happens.
 */
public final class CustomerServiceCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final MyMessageCenterDetailActivity activity;
    final ImGroupConfRequest request;

    CustomerServiceCallback(MyMessageCenterDetailActivity activity, ImGroupConfRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse() && !this.activity.isFinishing()) {
            UrlDispatcher.getInstance().resolveAction(this.activity, "ddim://&source_page=message&shop_id=" + this.request.getResponseShopId()).perform();
        }
    }
}
