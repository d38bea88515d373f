// Stand-in for the NetworkBench APM agent: no script monitor is added to the X5 WebView.
package com.networkbench.agent.impl.instrumentation;

public final class NBSWebChromeX5Client {
    private NBSWebChromeX5Client() {
    }

    public static void addWebViewBridge(Object x5WebView) {
    }

    public static void initJSMonitorX5(Object x5WebView, int progress) {
    }
}
