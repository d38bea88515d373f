/*
 * Shows the app privacy agreement in a WebView under a titled bar. onCreate turns off the
 * WebView's content access and file-URL access and calls CommonUtils.removeJsInterfaces before
 * loading the page. It then sets PrivacyWebCloseListener as the title bar's listener. onDestroy
 * releases the WebView after the base teardown.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.view.TopTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * App隐私协议
 */
@NBSInstrumented
public class PrivacyWebActivity extends Activity {
	public static ChangeQuickRedirect changeQuickRedirect;

	private WebView webView;
	private TopTitleBar titleBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4851,
				new Class[]{Bundle.class}, void.class).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ddlive_secret_info);
		webView = (WebView) findViewById(R.id.web_view);
		// These settings are applied before loadUrl, so they are in force for the first page load.
		webView.getSettings().setAllowContentAccess(false);
		webView.getSettings().setAllowFileAccessFromFileURLs(false);
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		CommonUtils.removeJsInterfaces(webView);
		titleBar = (TopTitleBar) findViewById(R.id.ttb_layout);
		titleBar.setTitle("APP隐私协议");
		webView.loadUrl("http://h5.shop.example/mix_20190917_0pzl?user_client=android");
		// The close listener gets this activity and is set only after the page load has started.
		titleBar.setListener(new PrivacyWebCloseListener(this));
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4852, new Class[0],
				void.class).isSupported) {
			return;
		}
		super.onDestroy();
		// webView is still null when onCreate returned early through the proxy, so the check
		// avoids destroying nothing.
		if (webView != null) {
			webView.destroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event); 
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart(); 
		NBSAppInstrumentation.activityRestartEndIns(); 
	} 

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns(); 
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns(); 
	} 

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	} 
	
}
