/*
 * Web view client for OrderWebActivity that decides how URLs are handled and how resources load.
 * loadCMSTransfer sorts URLs by prefix: app schemes start external apps, back links finish the
 * activity, and pay-center, reader and express links open native screens or a dialog. Plain http
 * links return false, and anything unmatched goes to UrlDispatcher. Image requests get
 * ImageLoader-rewritten URLs before the activity's interceptors serve them. History updates clear
 * history while needClearHistory is set, and each callback first consults the Robust patch proxy.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.navigator.PayCenterNavigator;
import com.dangdang.buy2.paycenter.model.PayCenterUrlParam;
import com.dangdang.buy2.service.DownloadDDReaderService;
import com.dangdang.buy2.widget.CmsWebView;
import com.dangdang.core.controller.PayCenterUrlRewriter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.net.URLDecoder;

public final class OrderWebViewClient extends BaseWebActivity.WebViewClientCallback {
    public static ChangeQuickRedirect changeRedirect;

    final OrderWebActivity activity;

    OrderWebViewClient(OrderWebActivity activity) {
        // WebViewClientCallback is an inner class of BaseWebActivity, so its constructor needs an
        // enclosing instance. Here the activity supplies it through the qualified super call.
        activity.super();
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url},
                this, changeRedirect, false, 5897, new Class[]{WebView.class,
                        String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Unpatched URL overrides are left entirely to the base callback.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final boolean loadCMSTransfer(WebView paramWebView,
                                         String paramString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paramWebView, paramString},
                this, changeRedirect, false, 5898, new Class[]{WebView.class,
                        String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // An empty or null URL counts as handled, as does every branch below except plain http
        // links, which return false.
        if (TextUtils.isEmpty(paramString)) {
            return true;
        }
        // Scheme links are opened with ACTION_VIEW. NEW_TASK is added when the context is not an
        // Activity, because starting an activity from any other context requires a new task. If no
        // app can handle the link, the error is swallowed and the URL still counts as handled.
        if (paramString.startsWith("weixin://")) {

            Uri uri = Uri.parse(paramString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!(activity.mContext instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                activity.mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app can handle this link
            }
            return true;
        }
        if (paramString.startsWith("alipays://")) {
            // The link is dropped, though still reported as handled, unless the named app package
            // is installed.
            if (!StringUtils.isAppInstalled(activity.mContext,
                    "com.eg.android.AlipayGphone"))
                return true;
            Uri uri = Uri.parse(paramString);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!(activity.mContext instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.mContext.startActivity(intent);
            return true;
        }

        if (paramString.startsWith("back://")
                || paramString.equals("http://m.bookstore.example/")) {
            activity.finish();
            return true;
        }
        if (paramString.startsWith("http")) {
            // Among http links: URLs with the reader-download marker open externally. CMS links
            // become a product deep link when extractCmsUrl finds one and are routed through
            // UrlRouter. Any other http URL returns false.
            if (paramString.contains("block_BDdownloadAndroidreader")) {
                Uri uri = Uri.parse(paramString);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.mContext.startActivity(intent);
                return true;
            } else if (CmsWebView.isCmsUrl(paramString)) {
                String cmsUrl = CmsWebView.extractCmsUrl(paramString);
                if (!TextUtils.isEmpty(cmsUrl)) {
                    paramString = DeepLinkUrls.buildProductUrl(cmsUrl);
                }
                UrlRouter.route(activity.mContext, paramString);
                return true;
            } else {
                return false;
            }
        } else if (paramString.startsWith("expresslist")) {
            UrlRouter.route(activity.mContext, "confirmorder://");
            return true;

        } else if (paramString.startsWith("paycenter://")) {

            if (PayCenterUrlRewriter.isNewPayCenter(activity)) {
                PayCenterNavigator.open(activity,
                        new PayCenterUrlParam(URLDecoder.decode(paramString)));
            } else {
                String[] params = paramString.split(";&");
                activity.paramSuffix = "";
                if (params.length > 1) {
                    activity.paramSuffix = "&" + params[1];
                }
                if (params.length > 0) {
                    String[] paramsArray = params[0]
                            .split("paycenter://order_info=");
                    if (paramsArray.length > 1) {
                        OrderWebActivity.openOrderInfo(activity, paramsArray[1],
                                activity.paramSuffix);
                    }
                }
            }
            return true;

        } else if (paramString.startsWith("gotoread://")) {
            //转码成可跳转的URL
            paramString = paramString.replace("gotoread://", "product://");
            UrlDispatcher.getInstance().resolveAction(
                    activity.mContext, paramString).execute();
            return true;

        } else if (paramString.startsWith("downloadreader://")) {
            // The dialog title defaults to the string resource, but
            // DownloadDDReaderService.dialogTitle replaces it when non-empty. The message comes
            // from dialogMessage. The negative button only tracks the click, while the positive
            // button calls onConfirmClicked through OrderWebDialogConfirmListener.
            String title = activity.mContext.getResources().getString(
                    R.string.dialog_download_reader_title);
            if (!TextUtils.isEmpty(DownloadDDReaderService.dialogTitle)) {
                title = DownloadDDReaderService.dialogTitle;
            }
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(
                    activity.mContext)
                    .setTitle(title)
                    .setMessage(DownloadDDReaderService.dialogMessage)
                    .setNegativeButton("取消", new OrderWebDialogCancelListener(this))
                    .setPositiveButton("确定", new OrderWebDialogConfirmListener(this));
            builder.show();
            return true;
        } else if (Build.VERSION.SDK_INT >= 19) {
            if (paramString.indexOf("about:") != -1) {
                paramString = paramString.substring("about:".length());
            }
        }
        // Every URL not returned above is resolved and executed by UrlDispatcher and reported as
        // handled, including unknown schemes and about:-trimmed URLs.
        UrlDispatcher.getInstance()
                .resolveAction(activity.mContext, paramString).execute();
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        if (PatchProxy.proxy(new Object[]{view, errorCode, description,
                failingUrl}, this, changeRedirect, false, 5899, new Class[]{
                WebView.class, int.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);

    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (PatchProxy.proxy(new Object[]{view, url}, this, changeRedirect,
                false, 5900, new Class[]{WebView.class, String.class},
                void.class).isSupported) {
            return;
        }
        super.onPageFinished(view, url);
        // The title is copied through OrderWebTitleUpdater with runOnUiThread, so the activity's
        // title is set on the UI thread after the base callback runs.
        activity.runOnUiThread(new OrderWebTitleUpdater(this));
    }

    @Override
    public final void onPageStarted(WebView paramWebView, String paramString,
                              Bitmap paramBitmap) {
        if (PatchProxy.proxy(new Object[]{paramWebView, paramString,
                paramBitmap}, this, changeRedirect, false, 5901, new Class[]{
                WebView.class, String.class, Bitmap.class}, void.class)
                .isSupported) {
            return;
        }
        super.onPageStarted(paramWebView, paramString, paramBitmap);

    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url},
                this, changeRedirect, false, 5902, new Class[]{WebView.class,
                        String.class}, WebResourceResponse.class);
        if (proxyResult.isSupported) {
            return (WebResourceResponse) proxyResult.result;
        }
        // URLs ending in .jpg or .png are passed through ImageLoader.rewriteUrl before the
        // activity intercepts them. All other URLs reach interceptResource unchanged.
        if (!TextUtils.isEmpty(url) && (url.endsWith(".jpg") || url.endsWith(".png"))) {
            url = ImageLoader.getInstance().rewriteUrl(url);
            return activity.interceptResource(view, url);
        } else {
            return activity.interceptResource(view, url);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view,
                                                            WebResourceRequest request) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, request},
                this, changeRedirect, false, 5903, new Class[]{WebView.class,
                        WebResourceRequest.class}, WebResourceResponse.class);
        if (proxyResult.isSupported) {
            return (WebResourceResponse) proxyResult.result;
        }
        // Only non-null GET requests for .jpg or .png URLs are rewritten. The new URL is wrapped
        // with the original request in a RewrittenWebResourceRequest. Every other request goes to
        // interceptRequest as it came.
        if (request != null && request.getUrl() != null && request.getMethod().equalsIgnoreCase("get")) {
            String url = request.getUrl().toString();
            if (!TextUtils.isEmpty(url) && (url.endsWith(".jpg") || url.endsWith(".png"))) {
                url = ImageLoader.getInstance().rewriteUrl(url);
                return activity.interceptRequest(view, new RewrittenWebResourceRequest(this, url, request));
            }
        }

        return activity.interceptRequest(view, request);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view,
                                                      WebResourceRequest request, Bundle paramBundle) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, request, paramBundle},
                this, changeRedirect, false, 5904, new Class[]{WebView.class,
                        WebResourceRequest.class, Bundle.class},
                WebResourceResponse.class);
        if (proxyResult.isSupported) {
            return (WebResourceResponse) proxyResult.result;
        }
        // The Bundle variant is left to the base callback.
        return super.shouldInterceptRequest(view, request, paramBundle);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String s, boolean flag) {
        // The flag is boxed as a Byte, 1 or 0, in the proxy arguments, while the declared
        // parameter type is Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{webView, s,
                Byte.valueOf(flag ? (byte) 1 : 0)}, this, changeRedirect,
                false, 5905, new Class[]{WebView.class, String.class,
                        Boolean.TYPE}, void.class).isSupported) {
            return;
        }
        super.doUpdateVisitedHistory(webView, s, flag);
        // While needClearHistory is set, each history update clears the activity's stored history
        // and the web view's history, after the base callback has recorded the visit.
        if (activity.needClearHistory) {
            activity.clearWebHistory();
            if (activity.webView != null) {
                activity.webView.clearHistory();
            }
        }
    }

}
