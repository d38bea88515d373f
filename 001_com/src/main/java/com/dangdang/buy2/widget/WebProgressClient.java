/*
 * Chrome client that times page loads for CmsWebView. Progress 0 stamps the start time in
 * lastUpdateTime. Any progress of 90 or more posts a disabled IndexFlagHolder on the default
 * EventBus and logs the elapsed time under the context's simple class name.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import com.dangdang.buy2.index.IndexFlagHolder;
import com.dangdang.core.log.DebugLog;

import de.greenrobot.event.EventBus;

public final class WebProgressClient extends WebChromeClient {
    public static ChangeQuickRedirect changeRedirect;
    final CmsWebView webView;//持有对象

    WebProgressClient(CmsWebView webView) {
        this.webView = webView;
    }
    
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if (PatchProxy.proxy(new Object[]{view, newProgress}, this, changeRedirect, false, 20745, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
        }
		
		// The instrumentation hook and super run for every progress value, before the timing
		// checks.
		NBSWebChromeX5Client.initJSMonitorX5(view, newProgress);
		super.onProgressChanged(view, newProgress);
		if (newProgress == 0) {
			webView.lastUpdateTime = System.currentTimeMillis();
		}
		// This runs for each callback at 90 or above, e.g. 90, 95 and 100, so the post and the log
		// can repeat within one load.
		if (newProgress >= 90) {
			IndexFlagHolder indexFlagHolder = new IndexFlagHolder();
			indexFlagHolder.enabled = false;
			EventBus.getDefault().post(indexFlagHolder);
			webView.lastClickTime = System.currentTimeMillis();
			// lastClickTime ends up holding elapsed milliseconds, not a timestamp: a start of 1000
			// and a current time of 1800 give 800, logged as webView:800ms.
			webView.lastClickTime = webView.lastClickTime - webView.lastUpdateTime;
			DebugLog.info(webView.context.getClass().getSimpleName(),
						"webView:" + webView.lastClickTime + "ms");
		}
	}
    
}
