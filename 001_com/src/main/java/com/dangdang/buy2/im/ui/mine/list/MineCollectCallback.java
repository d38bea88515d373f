/*
 * Handles the reply to a collect-list request. It first tells the fragment the request has
 * finished. Then, only while the fragment is alive, it shows the parsed list and info or reports a
 * load failure.
 */
package com.dangdang.buy2.im.ui.mine.list;

import com.dangdang.buy2.im.ui.mine.request.CollectListRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MineCollectCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MineCollectListHost host;
    final CollectListRequest request;

    MineCollectCallback(MineCollectListHost host, CollectListRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15624, new Class[0], Void.TYPE).isSupported) {
            // This runs before the isAlive check, so it happens even when no result will be shown.
            this.host.fragment.onRequestFinished();
            if (this.host.fragment.isAlive()) {
                if (this.request.checkResponse()) {
                    this.host.fragment.showCollectResult(this.request.resultList, this.request.resultInfo);
                } else {
                    this.host.fragment.onLoadFailed();
                }
            }
        }
    }
}
