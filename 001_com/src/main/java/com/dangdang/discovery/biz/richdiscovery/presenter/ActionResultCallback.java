/*
 * Handles the reply to a wish request sent by PageController.setWish. Once the page is confirmed
 * alive, success notifies the page info and shows a toast, and failure shows the server message.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.SetWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActionResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final String key;
    final SetWishRequest response;
    final PageController owner;

    ActionResultCallback(PageController paramPageController, SetWishRequest paramSetWishRequest, String paramString) {
        owner = paramPageController;
        response = paramSetWishRequest;
        key = paramString;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27858, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The controller may have been released, or its activity finished, while the request was
        // in flight; touching owner.host then would fail.
        if (owner.isHostGone()) {
            return;
        }
        if (response.getErrorCode() == 0) {
            owner.host.getPageInfo().onWishChanged();
            // The key is the second argument given to setWish: "0" picks the first toast, and any
            // other value picks the second.
            if (key.equals("0")) {
                ToastManager.getInstance(owner.context).showText("");
                return;
            }
            ToastManager.getInstance(owner.context).showText("");
            return;
        }
        ToastManager.showQuick(response.message);
    }
}
