/*
 * Shows an H5 page in a WebView, chosen by the "PID" string extra of the launching intent.
 * onCreate inflates the layout, loads the network-error text and configures the WebView, and only
 * then decides what to load. The two contract IDs load pages bundled in the app's assets directly.
 * Any other non-empty ID starts an async TopicH5Route request whose result goes to
 * CMSWebLoadCallback. showNetErrorToast and showLoadingErrorView are package-visible and are not
 * called from within this class, while every lifecycle override wraps its work in tracing calls.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CMSWebInfo;
import com.dangdang.request.TopicH5Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

/**
 * H5页面展示
 */
@NBSInstrumented
public class CMSWebActivity extends NormalActivity {
	/**
	 * Patch hook passed to every PatchProxy.proxy call below; when a call reports isSupported, the
	 * patch has handled that method and the method's own body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * WebView控件
	 */
	WebView webView;
	TextView titleView;
	String urlPrefix = "";
	String urlSuffix = "";
	/**
	 * 页面的url地址
	 */
	String url;

	CMSWebInfo webInfo;
	/**
	 * 网络错误提示
	 */
	String errorText = "";
	private String pageId;
	TopicH5Route cmsInfoRequest;
	/**
	 * Created when the activity object is built, before onCreate runs, and handed a reference to
	 * this activity.
	 */
	Handler handler = new CMSWebMessageHandler(this);
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());

		// If the patch handles onCreate, the trace is closed and all setup is skipped, including
		// super.onCreate, so the views stay unbound.
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 2492, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.cmsweb);
		setPageId(1036);
		final Intent intent = getIntent();
		pageId = intent.getStringExtra("PID");
		// Must run before any loading, because loadContract writes to titleView and webView, which
		// initView assigns.
		initResource();
		initView();
		// An absent or empty PID leaves the WebView empty, and no request is made.
		if (!TextUtils.isEmpty(pageId)) {
			if (pageId.equals("sns_contract")) {
				loadContract(false);
			} else if (pageId.equals("trade_contract")) {
				loadContract(true);
			} else {
				// Any other ID is fetched remotely: the request carries the action list_cms_info
				// and the page ID, and its result arrives through CMSWebLoadCallback, which holds
				// this activity.
				cmsInfoRequest = new TopicH5Route(this);
				cmsInfoRequest.setRequestParams("list_cms_info", pageId, "");
				cmsInfoRequest.setFinishEnable(true);
				cmsInfoRequest.asyncRequest(new CMSWebLoadCallback(this), false);
			}
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}




	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2493, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}

		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	/**
	 * 初始化资源
	 */
	protected void initResource() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2496, new Class[0], Void.TYPE).isSupported) {
			errorText = getString(R.string.net_error);
		}
	}

	/**
	 * 加载协议页面
	 */
	private void loadContract(final boolean isTrade) {
		if (PatchProxy.proxy(new Object[]{isTrade ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2495, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// isTrade picks both the title and the asset file, e.g. true gives dd_trade_contract with
		// trade_contract.html, and false gives dd_sns_contract with sns.html.
		int title = isTrade ? R.string.dd_trade_contract : R.string.dd_sns_contract;
		titleView.setText(title);
		setTitleInfo(getString(title));
		// url is null on a first call, so the result is just the asset URL; a non-null url would
		// be prefixed onto it.
		url = (url == null ? "" : url) + "file:///android_asset/" + (isTrade ? "trade_contract.html" : "sns.html");
		webView.loadUrl(url);
		webView.getSettings().setSupportZoom(false);
	}

	/**
	 * 显示网络错误提示
	 */
	void showNetErrorToast() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2497, new Class[0], Void.TYPE).isSupported) {
			ToastManager.showToast(this, errorText, 1000);
		}
	}

	/**
	 * 初始化view
	 */
	protected void initView() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2498, new Class[0], Void.TYPE).isSupported) {
			titleView = (TextView) this.findViewById(R.id.cmsweb_txt_title);
			webView = (WebView) this.findViewById(R.id.cms_web);
			WebSettings webSettings = webView.getSettings();
			// Forces software rendering for this WebView.
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			webView.getSettings().setAllowFileAccess(true);
			// The two file-URL access switches exist only from API level 16 (JELLY_BEAN) on. Here
			// both are turned off, while plain file access stays on so the asset contract pages
			// can load.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				webView.getSettings().setAllowFileAccessFromFileURLs(false);
				webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
			}
			webSettings.setUseWideViewPort(true);
			webSettings.setAllowContentAccess(false);
			// JavaScript interfaces are stripped through the shared helper before the client is
			// attached.
			CommonUtils.removeJsInterfaces(webView);
			webSettings.setBuiltInZoomControls(true);
			// The client is set through the tracing wrapper rather than directly, and
			// CMSWebViewClient receives this activity.
			NBSWebLoadInstrument.setWebViewClient(webView, new CMSWebViewClient(this));
		}
	}

	/**
	 * 显示加载失败页面，点击按钮重试
	 */
	void showLoadingErrorView() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2499, new Class[0], Void.TYPE).isSupported) {
			// Each call reveals the error layout and gives its button a new
			// CMSWebRetryClickListener holding that layout.
			View errorLayout = findViewById(R.id.loading_error_layout);
			errorLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.loading_error_btn).setOnClickListener(new CMSWebRetryClickListener(this, errorLayout));
		}
	}

	/**
	 * Left empty: this page adds no title operations.
	 */
	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide side) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		// webView is destroyed after super.onDestroy; the null check covers a patched onCreate,
		// where initView never ran.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2494, new Class[0], Void.TYPE).isSupported) {
			super.onDestroy();
			if (webView != null) {
				webView.destroy();
			}
		}
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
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
