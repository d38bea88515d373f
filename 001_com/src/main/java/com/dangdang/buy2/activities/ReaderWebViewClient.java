/*
 * WebViewClient for the reader's smtt SDK WebView. It keeps every link inside the same view by
 * loading it there, unless a hot patch supplies the answer.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 自定义WebViewClient
 *
 */
final public class ReaderWebViewClient extends WebViewClient{
	public static ChangeQuickRedirect changeQuickRedirect;

	final ActivityH5Reader reader;
	
	ReaderWebViewClient(ActivityH5Reader actReader){
		reader=actReader;
	}

	@Override
	public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 1982, new Class[]{com.tencent.smtt.sdk.WebView.class, String.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
		// Loading the URL here and returning true keeps navigation in this WebView instead of
		// handing it to an outside browser.
		view.loadUrl(url);
		return true;

	}

}
