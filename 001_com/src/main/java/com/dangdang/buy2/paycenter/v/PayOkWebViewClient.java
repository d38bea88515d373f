/*
 * WebView client that treats any navigation in the payment page as the end of payment. It reports
 * a result through PayResultNotifier, closes the activity, and returns true so the WebView does
 * not load the URL itself. A URL containing the payok marker reports 200; every other URL reports
 * -1.
 */
package com.dangdang.buy2.paycenter.v;

import android.webkit.WebView;

import com.dangdang.buy2.paycenter.event.PayResultNotifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * # 支付结束通知WebView回调
 */
@NBSInstrumented
public final class PayOkWebViewClient extends NBSWebViewClient {
    public static ChangeQuickRedirect patchRedirect;
    final YwtWebviewActivity activity;

    PayOkWebViewClient(YwtWebviewActivity paramYwtWebviewActivity) {
        this.activity = paramYwtWebviewActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramWebView, paramString}, this, patchRedirect, false, 20731, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            // A patch-supplied result replaces the whole decision, including whether the load is
            // overridden.
            return (Boolean) result.result;
        }
        // Every URL ends the flow, so any other navigation is reported as -1 and also closes the
        // page.
        if (paramString.contains("http://payok/?")) {
            PayResultNotifier.getInstance().notifyResult(102, Integer.valueOf(200));
        } else {
            PayResultNotifier.getInstance().notifyResult(102, Integer.valueOf(-1));
        }
        this.activity.finish();
        return true;
    }
}
