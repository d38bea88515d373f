/*
 * NBSWebViewClient for ActivityH5GetCoupon. It sends every non-empty URL the page navigates to
 * through UrlRouter instead of loading it in the web view. It also hides the activity's loading
 * view when a page finishes.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * H5CouponWebViewClient
 * 页面内跳转交给 UrlRouter 处理
 */
@NBSInstrumented
public final class H5CouponWebViewClient extends NBSWebViewClient {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityH5GetCoupon activity;

    H5CouponWebViewClient(ActivityH5GetCoupon activityH5GetCoupon) {
        this.activity = activityH5GetCoupon;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, url}, this, quickRedirect, false, 3097, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // The method returns true even for an empty URL, so the web view itself never loads a
        // navigation through this path.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("back://")) {
                this.activity.finish();
            }
            UrlRouter.route(this.activity, url);
        }
        return true;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        if (PatchProxy.proxy(new Object[]{webView, str}, this, quickRedirect, false, 3098, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            // On the patched path, super still runs but hideLoading is skipped.
            super.onPageFinished(webView, str);
            return;
        }
        super.onPageFinished(webView, str);
        this.activity.hideLoading();
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{webView, str, bitmap}, this, quickRedirect, false, 3099, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            super.onPageStarted(webView, str, bitmap);
        } else {
            // Both branches call only super, so the patch check does not change what happens here.
            super.onPageStarted(webView, str, bitmap);
        }
    }
}
