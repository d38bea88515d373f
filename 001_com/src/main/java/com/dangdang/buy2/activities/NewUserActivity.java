/*
 * Shows a new-user promotion page in a WebView. onCreate configures the WebView with a
 * UserWebViewClient and requests the rule page through FirstProRuleRequest, whose HtmlLoadCallback
 * is given this activity. receiveGift checks login and a stored FirstProPreferences tag before
 * calling requestNewUserGift. That method sends FirstOrderRequest and hands the result to
 * NewUserRewardCallback. A login started from receiveGift returns through onActivityResult with
 * request code 100 and retries the gift request.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.FirstOrderRequest;
import com.dangdang.request.FirstProRuleRequest;
import com.dangdang.utils.FirstProPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

@NBSInstrumented
public class NewUserActivity extends NormalActivity {
	public static ChangeQuickRedirect changeQuickRedirect;

	WebView webView;

	void receiveGift() {
		// Checks run in order. A logged-out user is sent to login and the tag is never read. A
		// stored tag of 0 or 1 shows a toast and stops. Any other tag value sends the gift
		// request.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5411, new Class[0], Void.TYPE).isSupported) {
			// 未登录时先跳转登录页
			if (!DataHelper.isUserLoggedIn(this)) {
				// 100 is the request code that onActivityResult checks to resume after login.
				UrlDispatcher.getInstance().route(mContext, "login://").startForResult(100);
				return;
			}
			// Tag 0 shows the "already received" toast.
			if (FirstProPreferences.getFirstProTag() == 0) {
				ToastManager.from(this).show("您已经领取成功了");
				return;
			}
			// Tag 1 shows the "not eligible as a new user" toast.
			if (FirstProPreferences.getFirstProTag() == 1) {
				ToastManager.from(this).show("抱歉，您不满足新用户条件");
				return;
			}
			requestNewUserGift();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5408, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_user);
		// initFields must run before requestData, so the WebView and its client exist when the
		// HTML callback arrives.
		initFields();
		requestData();
		NBSAppInstrumentation.activityCreateEndIns();
	}
	
	private void initFields() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5409, new Class[0], Void.TYPE).isSupported) {
			setTitleInfo("新人专享");
			webView = (WebView)findViewById(R.id.webView);
			StringUtils.initWebView(webView);
			WebSettings webSettings = webView.getSettings(); 
			webSettings.setJavaScriptEnabled(true);//注意开启JavaScript的支持
			webSettings.setUseWideViewPort(true);
			webSettings.setSavePassword(false);
			webSettings.setAllowFileAccessFromFileURLs(false);
			webSettings.setAllowUniversalAccessFromFileURLs(false);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			webSettings.setBuiltInZoomControls(false);
			webSettings.setAllowFileAccess(true);
			// LOAD_NO_CACHE makes each load fetch the page from the network instead of using a
			// cached copy.
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSettings.setSupportMultipleWindows(true);
			UserWebViewClient webViewClient = new UserWebViewClient(this);
			if (!(webView instanceof WebView)) {
				webView.setWebViewClient(webViewClient);
			} else {
				NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
			}
		}
	}
	
	private void requestData() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5410, new Class[0], Void.TYPE).isSupported) {
			FirstProRuleRequest htmlSource = new FirstProRuleRequest(this);
			htmlSource.asyncRequest(new HtmlLoadCallback(this, htmlSource), false);
		}
	}
	
	final void requestNewUserGift() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5412, new Class[0], Void.TYPE).isSupported) {
			FirstOrderRequest request = new FirstOrderRequest(this);
			// Loading and toasts are switched off for this request, so the result is handled only
			// in NewUserRewardCallback.
			request.setShowLoading(false);
			request.setShowToast(false);
			request.asyncRequest(new NewUserRewardCallback(this, request), false);
		}
	}

	// 不设置标题操作项
	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide titleOperateSide) {
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 5413, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		// The result code is ignored and login state is checked again, so returning from login
		// without logging in does nothing. On this path the tag checks in receiveGift are not
		// repeated.
		if (100 == requestCode) {
			if (DataHelper.isUserLoggedIn(mContext)) {
				requestNewUserGift();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
