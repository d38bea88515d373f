package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
public final class CaiPiaoWebViewClient extends NBSWebViewClient {

  public static ChangeQuickRedirect changeQuickRedirect;
  final CaiPiaoActivity activity;

  CaiPiaoWebViewClient(CaiPiaoActivity paramCaiPiaoActivity) {
    this.activity = paramCaiPiaoActivity;
  }

  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramWebView, paramString}, this, changeQuickRedirect, false, 3640, new Class[]{WebView.class, String.class}, Boolean.TYPE);
      if (localPatchProxyResult.isSupported)
          return ((Boolean) localPatchProxyResult.result).booleanValue();
      if ((paramString != null) && (paramString.contains("back://"))) {
          this.activity.finish();
          // Returning true tells the WebView that the URL has been handled, so it does not load
          // it.
          return true;
      }
      if ((paramString != null) && (paramString.contains("login://"))) {
          UrlRouter.openUrl(this.activity, "login://");
          return true;
      }
      return super.shouldOverrideUrlLoading(paramWebView, paramString);
  }

  public final void onPageFinished(WebView paramWebView, String paramString) {
      // Even when PatchProxy handles the call, super.onPageFinished still runs, so the base client
      // sees every page event.
      if (PatchProxy.proxy(new Object[] { paramWebView, paramString }, this, changeQuickRedirect, false, 3641, new Class[] { WebView.class, String.class }, Void.TYPE).isSupported) {
          super.onPageFinished(paramWebView, paramString);
          return;
      }
      this.activity.dismissLoadingDialog();
      super.onPageFinished(paramWebView, paramString);
  }

  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
      if (PatchProxy.proxy(new Object[] { paramWebView, paramString, paramBitmap }, this, changeQuickRedirect, false, 3642, new Class[] { WebView.class, String.class, Bitmap.class }, Void.TYPE).isSupported) {
          super.onPageStarted(paramWebView, paramString, paramBitmap);
          return;
      }
      this.activity.showLoadingProgress();
      super.onPageStarted(paramWebView, paramString, paramBitmap);
  }
}
