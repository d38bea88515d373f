package com.dangdang.buy2.activities;

import android.webkit.WebView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * 拦截页面中的返回、登录和结算链接
 */
@NBSInstrumented
public final class CoinMainWebViewClient extends NBSWebViewClient {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinMainActivity activity;

    CoinMainWebViewClient(CoinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 2608, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            // The result from the proxied implementation is returned unchanged.
            return (Boolean) result.result;
        }
        DebugLog.debug("CoinMainActivity", str);
        if (str.contains("_back://")) {
            activity.onBackPressed();
            // Returning true tells the WebView not to load the URL itself.
            return true;
        } else if (str.contains("yuanbuy_login://")) {
            // A logged-in user gets a fresh sign-in, with retryCount reset to 0 so that
            // CoinMainLoadCallback may retry once again. Otherwise the app's login route opens.
            if (AppPreferences.isUserLoggedIn(activity.mContext)) {
                activity.retryCount = 0;
                CoinMainActivity.requestSignIn(activity);
                return true;
            }
            UrlDispatcher.getInstance().route(activity.mContext, "login://").navigate();
            return true;
        } else if (str.contains("yuanbuy_settle://")) {
            // The full URL is stored before requestTasks is called, so it is already set when that
            // request starts.
            this.activity.orderInfoParam = str;
            CoinMainActivity.requestTasks(activity);
            return true;
        } else {
            return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
