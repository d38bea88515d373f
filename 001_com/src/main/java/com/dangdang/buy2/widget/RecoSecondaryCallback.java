/*
 * Completion callback for the BestSellRequest started by loadSecondPage; it only posts message 101
 * to the owner's handler, which reads the result back from owner.secondPageRequest and checks it
 * before use.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Notifies the handler when the secondary request completes
 */
public final class RecoSecondaryCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final RecoGridLayout owner;

    RecoSecondaryCallback(RecoGridLayout recoGridLayout) {
        owner = recoGridLayout;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21831, new Class[0], void.class).isSupported) {
            return;
        }
        owner.handler.sendEmptyMessage(101);
    }
}
