/*
 * Web chrome client for the H5 pay result page that passes each load progress update to the JS
 * monitoring hook before the default handling.
 */
package com.dangdang.buy2.paycenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public final class H5ChromeClient extends WebChromeClient {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayResultH5Activity activity;

    H5ChromeClient(DDPayResultH5Activity activity) {
        this.activity = activity;
    }

    @Override // com.tencent.smtt.sdk.WebChromeClient
    public final void onProgressChanged(WebView view, int progress) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(progress)}, this, changeRedirect, false, 17260, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Monitoring is set up first, then the superclass gets the same view and progress value. A
        // supported patch skips both.
        NBSWebChromeX5Client.initJSMonitorX5(view, progress);
        super.onProgressChanged(view, progress);
    }
}
