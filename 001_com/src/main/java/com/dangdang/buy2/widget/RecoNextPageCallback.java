/*
 * Relays completion of the next-page recommendation request to the RecoView's handler as message
 * code 101, which RecoLoadHandler treats as the next-page result. The response is then applied on
 * the handler's thread.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecoNextPageCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * 推荐商品View
     */
    final RecoView recoView;

    RecoNextPageCallback(RecoView recoView) {
        this.recoView = recoView;
    }

    /**
     * 下一页请求返回
     */
    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25802, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        recoView.handler.sendEmptyMessage(101);
    }
}
