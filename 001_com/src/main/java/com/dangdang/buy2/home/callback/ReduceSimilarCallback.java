/*
 * Reacts when the request to show fewer similar products calls back. It keeps the presenter and
 * module type passed at construction. On callback it does nothing if the presenter's screen is
 * null. Otherwise it shows a quick toast, except for the "like" module.
 */
package com.dangdang.buy2.home.callback;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 屏蔽同类商品
 */
public final class ReduceSimilarCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HomePresenter floor;
    final String moduleType;

    ReduceSimilarCallback(HomePresenter floor, String moduleType) {
        this.floor = floor;
        this.moduleType = moduleType;
    }

    @Override
    public final void callBack() {
        // If PatchProxy reports the call as supported, the patched body has already run and
        // nothing else happens here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null screen means there is nothing left to show the toast on, so the callback ends
        // silently.
        if(floor.screen == null){
            return;
        }

        // "like" gets no toast. Any other module type, including null, shows it, because the
        // literal is the receiver of equals.
        if(!"like".equals(moduleType)){
            ToastManager.showQuick("将减少类似商品推荐");
        }

    }
}
