// Stand-in for the NetworkBench APM agent: a plain WebViewClient; page loads are not timed.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
