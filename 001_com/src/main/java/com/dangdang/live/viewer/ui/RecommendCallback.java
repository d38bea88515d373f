package com.dangdang.live.viewer.ui;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.request.OneClickBuyRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final RecommendFragment fragment;
    final OneClickBuyRequest request;

    RecommendCallback(RecommendFragment fragment, OneClickBuyRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30914, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // The response check alone decides the branch. On success the route is built from the
        // fragment's context and started at once.
        if (!request.checkResponse()) {
            ToastManager.getInstance(fragment.getContext()).showText(request.getErrorMsg());
        } else {
            UrlDispatcher.getInstance().route(fragment.getContext(), "settleh5://").start();
        }
    }
}
