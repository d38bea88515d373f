/*
 * Relays completion of the first-page recommendation request to the RecoView's handler as message
 * code 100, which RecoLoadHandler treats as the first-page result. The response is then applied on
 * the handler's thread instead of inside the request callback.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecoFirstPageCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * View
     */
    final RecoView recoView;

    RecoFirstPageCallback(RecoView recoView) {
        this.recoView = recoView;
    }

    /**
     * 第一页请求返回
     */
    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25801, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        recoView.handler.sendEmptyMessage(100);
    }
}
