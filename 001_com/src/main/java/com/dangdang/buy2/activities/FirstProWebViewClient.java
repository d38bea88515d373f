/*
 * Catches every URL the NewUserActivity web view tries to open and turns one special URL into a
 * new-user gift request.
 */
package com.dangdang.buy2.activities;

import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
public final class FirstProWebViewClient extends NBSWebViewClient {
    public static ChangeQuickRedirect patchRedirect;
    final NewUserActivity activity;

    FirstProWebViewClient(NewUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webview, url}, this, patchRedirect, false, 4283, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if ("dofirstpro://".equals(url)) {
            activity.requestNewUserGift();
        }
        // Returning true tells the WebView that the load is handled, so neither the special URL
        // nor any other URL is loaded into the view.
        return true;
    }
}
