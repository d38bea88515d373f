/*
 * WebView client for the pay center page: it reports load and SSL errors through DebugLog and
 * intercepts navigation to route the pay center's own URLs to the activity.
 * shouldOverrideUrlLoading tests the URL in a fixed order and returns true in every branch, so the
 * WebView never loads a URL by itself; http URLs are loaded explicitly, and any other scheme
 * finishes the activity and opens the URL as an app page. Error reporting is split by API level
 * between the two onReceivedError overloads.
 */
package com.dangdang.buy2.paycenter;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.dangdang.helper.DDApplication;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
public final class PayWebViewClient extends NBSWebViewClient {
	final DDPayCenterActivity activity;

	public static ChangeQuickRedirect patchRedirect;

	PayWebViewClient(final DDPayCenterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPageStarted(final WebView view, final String s, final Bitmap bitmap) {
		super.onPageStarted(view, s, bitmap);
	}

	@Override
	public final void onPageFinished(final WebView view, final String s) {
		super.onPageFinished(view, s);
	}

	@Override
	public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
		if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(errorCode), description, failingUrl}, this, patchRedirect, false, 17229, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onReceivedError(view, errorCode, description, failingUrl);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)  return; //6.0以上的再使用这种方式方式统计
		// Reached only below API 23; reports every failed load, main frame or not, using the
		// WebView's current URL rather than failingUrl.
		final String text = "description=".concat(String.valueOf(description));
		DebugLog.reportError(view.getContext(),"H5LoadResourceError",text+",url="+view.getUrl());
	}

	@TargetApi(23)
	@Override
	public final void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
		if (PatchProxy.proxy(new Object[]{view, request, error}, this, patchRedirect, false, 17230, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only main-frame failures are reported, so a failing image or script on the page is not
		// logged; without a description the text is just "error=".
		if (request.isForMainFrame()) {
			String description = "error=";
			if (error != null && error.getDescription() != null) {
				description = error.getDescription().toString();
			}
			DebugLog.reportError(view.getContext(),"H5LoadResourceError",description+",url="+view.getUrl());
		}
		// super is still called for every request, whether it was reported or not.
		super.onReceivedError(view, request, error);
	}

	@Override
	public final void onReceivedSslError(final WebView view, final SslErrorHandler sslErrorHandler, final SslError error) {
		if (PatchProxy.proxy(new Object[]{view, sslErrorHandler,error}, this, patchRedirect, false, 17231, new Class[]{WebView.class,SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
			return;
		}
		// Example: with a non-null error the report holds its toString, then "_PrimaryError=" and
		// the primary error code, then ",url=" and the page URL; a null error gives "error=,url="
		// plus the URL.
		String description = "error=";
		if (error != null) {
			description = error.toString()+"_PrimaryError="+error.getPrimaryError();
		}
		DebugLog.reportError(view.getContext(), "H5SSLError", description+",url="+view.getUrl());
		// Passing to super leaves the decision to proceed or cancel to the base class; this
		// override only adds the report.
		super.onReceivedSslError(view, sslErrorHandler, error);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String s) {
		// Unlike the void methods, the patched result here is returned as the override decision.
		final PatchProxyResult result = PatchProxy.proxy(new java.lang.Object[]{view, s}, this, patchRedirect, false, 17232, new java.lang.Class[]{WebView.class, String.class}, java.lang.Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		if (!TextUtils.isEmpty(s) && s.contains("paycenter://sdk?")) {
			activity.requestCmbPay(s);
		} else if (s.contains("paycenter://repay")) {
			// Repay reloads the activity's stored payUrl, not the URL that was clicked.
			view.loadUrl(activity.payUrl);
		} else if (s.contains("http://payok/?")) {
			activity.onPaySuccess();
		} else if (s.startsWith("http")) {
			view.loadUrl(s);
		} else {
			// For any other scheme, a non-empty finishFlag gets the no-op trigger registered and
			// then removed under that key before the activity finishes.
			if (!TextUtils.isEmpty(activity.finishFlag)) {
				DDApplication.getInstance().registerTrigger(activity.finishFlag, new NoOpCallback(this));
				DDApplication.getInstance().removeTrigger(activity.finishFlag);
			}
			activity.finish();
			// The URL is opened through hostContext after finish(), so the new page is not shown
			// inside this WebView.
			PageNavigator.openPage(activity.hostContext, s);
		}
		// Returning true tells the WebView not to load the URL itself, whichever branch ran.
		return true;
	}
}
