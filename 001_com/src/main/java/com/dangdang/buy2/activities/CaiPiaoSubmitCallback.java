/*
 * Reacts to the CaiPiao submit request by logging its error code. Only when checkResponse passes
 * does it reset the web view and open CaiPiaoSuccessActivity with the order id; a failed check
 * does nothing beyond the log line.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import com.dangdang.request.ApiRequest2;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class CaiPiaoSubmitCallback implements ApiRequest2.RequestCallback {

  public static ChangeQuickRedirect changeQuickRedirect;
  final CaiPiaoActivity activity;

  CaiPiaoSubmitCallback(CaiPiaoActivity paramCaiPiaoActivity) {
    this.activity = paramCaiPiaoActivity;
  }

  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3645,
            new Class[0], Void.TYPE).isSupported)
      return;
    Log.i("jdoe", new StringBuilder().append("submit error code:").append(this.activity.submitRequest.getErrorCode()).toString());
    if (this.activity.submitRequest.checkResponse()) {
      // History, cache and form data are cleared before the new load; clearCache(false) clears
      // only the in-memory cache, not disk files.
      this.activity.webView.clearHistory();
      this.activity.webView.clearCache(false);
      this.activity.webView.clearFormData();
      WebView localWebView = this.activity.webView;
      String str = "";
      localWebView.loadUrl(str);
      // The same URL string is passed to the analytics helper, so it records the load alongside
      // the real loadUrl call.
      SensorsDataAutoTrackHelper.loadUrl2(localWebView, str);
      Intent localIntent = new Intent(this.activity, CaiPiaoSuccessActivity.class);
      // The order id comes from the submit request and travels under the "OrderId" extra key.
      localIntent.putExtra("OrderId", this.activity.submitRequest.getOrderId());
      UrlRouter.startActivity(this.activity, localIntent);
    }
  }
}
