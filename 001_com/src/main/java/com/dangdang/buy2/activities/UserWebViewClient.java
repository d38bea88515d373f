package com.dangdang.buy2.activities;

import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * 新用户页面的WebViewClient
 */
@NBSInstrumented
public final class UserWebViewClient extends NBSWebViewClient {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewUserActivity activity;

    UserWebViewClient(final NewUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ view, url }, this, changeQuickRedirect, false, 5414, new Class[]{ WebView.class, String.class }, Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        // The match is exact string equality, so a path or query added to the scheme does not
        // trigger the request. A null url simply fails the match, because equals is called on the
        // literal.
        if ("dofirstpro://".equals(url)) {
            activity.requestNewUserGift();
        }
        // Returning true for every URL tells the WebView the app has handled it, so no link ever
        // navigates inside this view.
        return true;
    }
}
