package com.dangdang.live.viewer.ui;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.request.OneClickBuyRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拍下回调,走结算流程
 *
 */
public final class SettleCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final RecommendFragment fragment;
    final OneClickBuyRequest requestResult;

    SettleCallback(RecommendFragment fragment, OneClickBuyRequest requestResult) {
        this.fragment = fragment;
        this.requestResult = requestResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35729, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request object that was sent also holds the status and the error text read here.
        if (!requestResult.checkResponse()) {
            ToastManager.getInstance(fragment.getContext()).show(requestResult.getErrorMsg());
        } else {
            UrlDispatcher.getInstance().resolveAction(fragment.getContext(), "settleh5://").execute();
        }
    }
}
