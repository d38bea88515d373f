/*
 * X5 WebChromeClient for the H5 pay result page that feeds each progress update to the
 * NetworkBench JS monitor before the default handling.
 */
package com.dangdang.buy2.paycenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public final class PayResultWebChromeClient extends WebChromeClient {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayResultH5Activity activity;

    PayResultWebChromeClient(final DDPayResultH5Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final WebView webView, final int n) {
        if (PatchProxy.proxy(new Object[] { webView, new Integer(n) }, this, PayResultWebChromeClient.patchRedirect, false, 20553, new Class[] { WebView.class, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        // The monitor call comes first and super.onProgressChanged second, so both receive the
        // same webView and progress value n; a supported patch skips both.
        NBSWebChromeX5Client.initJSMonitorX5(webView, n);
        super.onProgressChanged(webView, n);
    }
}
