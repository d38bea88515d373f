/*
 * WebView client for the H5 pay result page, built on the callback class of BaseWebActivity.
 * Normal link loading keeps the base class's decision, while loadCMSTransfer turns in-page links
 * into app navigation through UrlRouter, finish() or UrlDispatcher.
 */
package com.dangdang.buy2.paycenter;

import com.dangdang.buy2.activities.BaseWebActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.sdk.WebView;

public final class PayResultWebViewClient extends BaseWebActivity.WebViewClientCallback {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayResultH5Activity activity;

    PayResultWebViewClient(final DDPayResultH5Activity activity) {
        // WebViewClientCallback is an inner class of BaseWebActivity, so activity.super() makes
        // activity the enclosing instance that the superclass constructor binds to.
        activity.super();
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, s}, this, PayResultWebViewClient.patchRedirect, false, 20551, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean)proxy.result;
        }
        return super.shouldOverrideUrlLoading(webView, s);
    }
    
    // Routes in-page links: home page, back to pay center, or any other app scheme
    @Override
    public final boolean loadCMSTransfer(final WebView webView, final String s) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, s}, this, PayResultWebViewClient.patchRedirect, false, 20552, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean)proxy.result;
        }
        if (s.contains("index://")) {
            UrlRouter.route(this.activity.mContext, 0);
        }
        else if (s.contains("paycenter://repay")) {
            this.activity.finish();
        }
        else {
            UrlDispatcher.getInstance().resolveAction(this.activity.mContext, s).dispatch();
        }
        return true;
    }
}
