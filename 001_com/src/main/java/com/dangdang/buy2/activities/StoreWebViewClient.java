package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLDecoder;

public final class StoreWebViewClient extends WebViewClient {
	public static ChangeQuickRedirect redirect;
	final StoreActivity activity;

	StoreWebViewClient(StoreActivity sa) {
		this.activity = sa;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, redirect, false, 5578,
				new Class[]{WebView.class, String.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		} else {
			// A null or empty URL does nothing, yet true is still returned, so the web view never
			// loads it itself.
			if (!TextUtils.isEmpty(url)) {
				if (url.contains("back://")) {
					// Without the start-from-tab extra the activity finishes. With it, a page is
					// opened by name, using the activity's page ID as a string.
					if (TextUtils.isEmpty(this.activity.getIntent().getStringExtra(this.activity.getString(R.string.flag_start_from_tab)))) {
						this.activity.finish();
					} else {
						PageNavigator.openPageByName(this.activity.mContext, "" + this.activity.getPageID());
					}
				} else if (url.contains("shop_add_to_home://")) {
					this.activity.addShortcutFromUrl(url);
				} else if (url.startsWith("ntalker://")) {
					UrlDispatcher.getInstance().route(this.activity.mContext, url).open();
				} else if (url.startsWith("share://")) { // 分享
					ShareRequest shareRequest = new ShareRequest(url, this.activity.mContext, new StoreShareListener(this));
					shareRequest.share();
				} else {
					String hostUrl = "http://" + CommonUtils.getHbHost(this.activity.mContext) + "/";
					if (url.startsWith(hostUrl)) {
						url = url.substring(hostUrl.length());
					}
					int startIndex = url.indexOf("//");
					if (startIndex != -1) {
						String tmpUrl = url.substring(startIndex + 2);
						int endIndex = tmpUrl.indexOf("&");
						// Only the first & splits the text, so any later pairs stay inside the
						// keyword value. A shop_search link with no & falls to the plain route.
						if (url.startsWith("shop_search://") && endIndex != -1) {
							String shopId = tmpUrl.substring(0, endIndex);
							String keyword = tmpUrl.substring(endIndex + 1);
							// Text up to the '=' is dropped. With no '=', the whole segment is
							// kept as the id.
							int idIndex = shopId.indexOf("=");
							if (idIndex != -1) {
								shopId = shopId.substring(idIndex + 1);
							}
							int keywordIndex = keyword.indexOf("=");
							if (keywordIndex != -1) {
								keyword = URLDecoder.decode(keyword.substring(keywordIndex + 1));
							}
							Bundle bundle = new Bundle();
							bundle.putString("shop_id", shopId);
							// The fixed label literal is still used as the search title but is not
							// sent as a keyword.
							if (!keyword.equals("查看全部商品")) {
								bundle.putString("keyword", keyword);
							}
							bundle.putString("search_title", keyword);
							UrlDispatcher.getInstance().route(this.activity.mContext, url).openWithExtras(bundle);
						} else {
							UrlDispatcher.getInstance().route(this.activity.mContext, url).open();
						}
					} else {
						// url不规范的兼容操作
						UrlDispatcher.getInstance().route(this.activity.mContext, url).open();
					}
				}
			}
			// Returning true marks the navigation as handled, so none of these URLs load inside
			// the page.
			return true;
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		if (PatchProxy.proxy(new Object[]{view, url}, this, redirect, false, 5579,
				new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onPageFinished(view, url);
		this.activity.startVideo();
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, redirect, false, 5580,
				new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, url}, this, redirect, false, 5581,
				new Class[]{WebView.class, String.class}, WebResourceResponse.class);
		if (result.isSupported) {
			return (WebResourceResponse) result.result;
		} else {
			// Only the suffix is checked, so an image URL with a query string, such as a.jpg?x=1,
			// is loaded unchanged.
			if (!TextUtils.isEmpty(url) && (url.endsWith(".jpg") || url.endsWith(".png"))) {
				String transUrl = ImageLoader.getInstance().rewriteUrl(url);
				return super.shouldInterceptRequest(webView, transUrl);
			}
			return super.shouldInterceptRequest(webView, url);
		}
	}

	@Override
	public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view, request}, this, redirect, false, 5582,
				new Class[]{WebView.class, WebResourceRequest.class}, WebResourceResponse.class);
		if (result.isSupported) {
			return (WebResourceResponse) result.result;
		} else {
			// Null requests, null URLs and non-GET methods fall back to default handling without
			// any rewriting.
			if (request == null || request.getUrl() == null || !request.getMethod().equalsIgnoreCase("get")) {
				return super.shouldInterceptRequest(view, request);
			}

			String url = request.getUrl().toString();
			if (!TextUtils.isEmpty(url) && (url.endsWith(".jpg") || url.endsWith(".png"))) {
				String transUrl = ImageLoader.getInstance().rewriteUrl(url);
				// The default handler sees the wrapper, whose getUrl rewrites transUrl again,
				// while method and headers come from the original request.
				return super.shouldInterceptRequest(view, new ImageUrlRequest(this, transUrl, request));
			}
			return super.shouldInterceptRequest(view, request);
		}
	}

	@Override
	public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request, Bundle bundle) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view, request, bundle}, this, redirect, false, 5583,
				new Class[]{WebView.class, WebResourceRequest.class, Bundle.class}, WebResourceResponse.class);
		if (result.isSupported) {
			return (WebResourceResponse) result.result;
		} else {
			return super.shouldInterceptRequest(view, request, bundle);
		}
	}
}
