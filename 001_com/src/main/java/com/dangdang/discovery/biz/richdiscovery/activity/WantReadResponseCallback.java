/*
 * Handles the reply to a want-read details request. When the response passes its check, the
 * want-read customers and want-read info are passed to RichWantReadDetailActivity.updateWantRead.
 * A failed check changes nothing on screen.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.discovery.biz.richdiscovery.request.WantReadDetailsRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WantReadResponseCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichWantReadDetailActivity activity;
    final WantReadDetailsRequest response;

    WantReadResponseCallback(RichWantReadDetailActivity activity, WantReadDetailsRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            // 想读评论相关
            RichWantReadDetailActivity.updateWantRead(activity, response.getWantReadCustomers(), response.getWantReadInfo());
        }
    }
}
