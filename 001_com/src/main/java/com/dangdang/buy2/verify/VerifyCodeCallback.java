/*
 * Handles the response to the verify data request for the fragment that sent it. It either
 * installs the new verify data and starts the image loads, or clears the data.
 */
package com.dangdang.buy2.verify;

import com.dangdang.buy2.verify.request.SlideVerifyCodeRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 校验数据请求结束回调处理
 */
public final class VerifyCodeCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect redirect;
    final ForkVerifyFragment fragment;
    final SlideVerifyCodeRequest verifyRequest;

    VerifyCodeCallback(ForkVerifyFragment forkVerifyFragment, SlideVerifyCodeRequest slideVerifyCodeRequest) {
        this.fragment = forkVerifyFragment;
        this.verifyRequest = slideVerifyCodeRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24237, new Class[0], void.class).isSupported) {
            return;
        }
        // Data is kept only when checkResponse passes and the activity is still alive. Otherwise
        // verifyInfo is cleared, so onResult, buildCheckParams and both image loaders do nothing.
        if (this.verifyRequest.checkResponse() && this.fragment.isActivityAlive()) {
            // loadBgImage reads verifyInfo, so it has to be assigned first.
            this.fragment.verifyInfo = this.verifyRequest.info;
            this.fragment.loadBgImage();
            return;
        }
        this.fragment.verifyInfo = null;
    }
}
