/*
 * Web view client for the payment page that treats the first URL load it intercepts as the final
 * result. It reports event 102 with 200 or -1 and finishes the activity.
 */
package com.dangdang.buy2.paycenter.ui;

import android.webkit.WebView;

import com.dangdang.buy2.paycenter.event.PayCenterManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * 描    述：WebView监听
 */
@NBSInstrumented
public final class YwtPayWebViewClient extends NBSWebViewClient {
    public static ChangeQuickRedirect patchRedirect;
    final YwtWebviewActivity activity;

    YwtPayWebViewClient(YwtWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webview, url}, this, patchRedirect, false, 17419, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (url.contains("http://payok/?")) {
            PayCenterManager.getInstance().notifyPayEvent(102, 200);
        } else {
            PayCenterManager.getInstance().notifyPayEvent(102, -1);
        }
        this.activity.finish();
        // Returning true stops the web view from loading the URL itself.
        return true;
    }
}
