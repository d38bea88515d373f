/*
 * Web view client for the H5 pay result page that turns special links into in-app navigation.
 * loadCMSTransfer tests the URL against two schemes in order and sends anything else to the URL
 * dispatcher. shouldOverrideUrlLoading hands the URL to the base callback.
 */
package com.dangdang.buy2.paycenter;

import com.dangdang.buy2.activities.BaseWebActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.sdk.WebView;

public final class H5UrlLoadingClient extends BaseWebActivity.WebViewClientCallback {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayResultH5Activity activity;

    H5UrlLoadingClient(DDPayResultH5Activity activity) {
        // WebViewClientCallback is an inner class of BaseWebActivity, so it needs an enclosing
        // activity instance, and this qualified super call supplies it.
        activity.super();
        this.activity = activity;
    }

    @Override // com.dangdang.buy2.activities.BaseWebActivity.WebViewClientCallback
    public final boolean loadCMSTransfer(WebView view, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, str}, this, changeRedirect, false, 17259, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (str.contains("index://")) {
            PageNavigator.openPageById(this.activity.mContext, 0);
        } else if (str.contains("paycenter://repay")) {
            // A repay link closes this page instead of navigating anywhere.
            this.activity.finish();
        } else {
            // Any other URL is routed from the activity's context. A null str would already have
            // thrown at the first contains call.
            UrlDispatcher.getInstance().route(this.activity.mContext, str).start();
        }
        // Every branch returns true, so the caller treats each URL as handled.
        return true;
    }

    @Override // com.dangdang.buy2.activities.BaseWebActivity.WebViewClientCallback, com.tencent.smtt.sdk.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeRedirect, false, 17258, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
