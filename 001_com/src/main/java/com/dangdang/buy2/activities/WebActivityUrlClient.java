/*
 * Routes links from the activity's web view. loadCMSTransfer checks the URL against a chain of
 * scheme prefixes and then launches external apps, payment flows, share, login, checkout or a
 * dialog, finishes the activity, or hands the URL to UrlDispatcher. Image loads ending in .jpg or
 * .png are intercepted, and their addresses are rewritten through ImageLoader before the
 * activity's own loader serves them. onPageFinished posts SetTitleRunnable so the title follows
 * the page. All work goes through the activity field, whose mContext, payProgressController and
 * isAuction this class reads or sets.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.CmsWebView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PageNavigator;
import com.dangdang.utils.WxPayHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Web view client of {@link WebActivity} that dispatches the custom URL schemes of the page.
 */
public final class WebActivityUrlClient extends BaseWebActivity.H5WebViewClient {
    /**
     * Patch hook checked at the start of each overridden method.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * activity.super() is the qualified superclass constructor call that Java requires because
     * H5WebViewClient is an inner class of BaseWebActivity; the same activity is both the outer
     * instance and the stored field.
     */
    WebActivityUrlClient(WebActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, patchRedirect, false, 5824, new Class[]{com.tencent.smtt.sdk.WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Has no logic of its own; the result comes from the base client.
        boolean flag = super.shouldOverrideUrlLoading(view, url);
        return flag;
    }

    @Override
    public final boolean loadCMSTransfer(com.tencent.smtt.sdk.WebView view, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, patchRedirect, false, 5825, new Class[]{com.tencent.smtt.sdk.WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null or empty url skips every branch and returns true without any routing.
        if (!TextUtils.isEmpty(url)) {
            // weixin links are opened through ACTION_VIEW, so the system picks the app that
            // handles the scheme.
            if (url.startsWith("weixin://")) {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
                // context; an Activity context starts it in its own task.
                if (!(activity.mContext instanceof Activity)) {
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                activity.mContext.startActivity(it);
                return true;
            } else if (url.startsWith("alipays://")) {
                // When the payment app package is not installed, the link is consumed with true
                // and nothing is launched.
                if (!CommonUtils.isAppInstalled(activity.mContext, "com.eg.android.AlipayGphone")) {
                    return true;
                }
                Uri uri2 = Uri.parse(url);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);

                if (!(activity.mContext instanceof Activity)) {
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                activity.mContext.startActivity(intent2);
                return true;
            } else if (url.startsWith("back://") || url.equals("http://m.shop.example/")) {
                activity.finish();
                return true;
            } else if (url.startsWith("http")) {
                // Links that carry this marker leave the web view through ACTION_VIEW; unlike the
                // scheme branches above, no NEW_TASK flag is added.
                if (url.contains("block_BDdownloadAndroidreader")) {
                    Uri uri = Uri.parse(url);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.mContext.startActivity(i);
                    return true;
                } else {
                    //匹配url为产品页链接
                    if (CmsWebView.isProductUrl(url)) {
                        // Example: a product URL whose id extracts as "123" is replaced by
                        // generateProductAction("123"); if no id is found, the original http URL
                        // is opened instead.
                        String productId = CmsWebView.extractProductId(url);
                        if (!TextUtils.isEmpty(productId)) {
                            url = NormalActivity.generateProductAction(productId);
                        }

                        PageNavigator.openPage(activity.mContext, url);
                        return true;
                    }
                    // Other http links return false, the only path in this method that does.
                    return false;
                }
            } else if (url.startsWith("expresslist")) {
                PageNavigator.openPage(activity.mContext, "confirmorder://");
            } else if (url.startsWith("share://")) {
                ShareRequest shareRequest = new ShareRequest(url, activity.mContext, new ShareCallback(this));
                shareRequest.share();
                return true;
            } else if (url.startsWith("auctionpay://")) {
                // Runs before a new WxPayHelper replaces any earlier payProgressController on the
                // activity.
                WebActivity.access$14400(activity);
                activity.payProgressController = new WxPayHelper(activity);
                if (url.contains("alipay")) {
                    String[] array = url.split("alipay\\?");
                    if (array.length > 1) {
                        activity.payProgressController.runAlipayAsync(array[1]);
                    }
                } else if (url.contains("wxpay")) {
                    String[] array = url.split("wxpay\\?");
                    if (array.length > 1) {
                        activity.payProgressController.payWithWeChat(array[1]);
                    }
                }
                return true;
            } else if (url.startsWith("paycenter://")) {
                String[] array = url.split(";&");
                String encodeParam = "";
                if (array.length > 1) {
                    encodeParam = "&" + array[1];
                }
                String realUrl = array[0].split("paycenter://")[1];
                WebActivity.access$11700(activity, realUrl, encodeParam);
            } else if (url.startsWith("login://")) {
                // A logged-in user gets true with no action; otherwise the URL is routed with
                // startForResult(16).
                if (!AppPreferences.isUserLoggedIn(activity.mContext)) {
                    UrlDispatcher.getInstance().route(activity.mContext, url).startForResult(16);
                }
                return true;
            } else if (url.startsWith("mcheckout://")) {
                if (activity.isAuction) {
                    WebActivity.access$15200(activity);
                    Intent intent = new Intent(activity.mContext, SettleH5Activity.class);
                    intent.putExtra("shop_id", "0");
                    intent.putExtra("sourcePageId", activity.getPageID());
                    // drop the "mcheckout://" prefix
                    intent.putExtra("auction_pay", url.substring(12, url.length()));
                    PageNavigator.startActivityWithSource(activity.mContext, intent);
                    return true;
                }
            } else if (url.startsWith("auctionpayrecognizance://")
                    || url.startsWith("auctionchargerecognizance://")
                    || url.startsWith("setpaymentpassword://")) {
                // These schemes, and the next three branches, only call the activity hook and then
                // continue to the shared dispatcher route at the end, because they do not return.
                WebActivity.access$15200(activity);
            } else if (url.startsWith("securitycenter://")) {
                WebActivity.access$15200(activity);
            } else if (url.startsWith("ddprofile://")) {
                WebActivity.access$15200(activity);
            } else if (url.startsWith("mabao://")) {
                WebActivity.access$15200(activity);
            } else if (url.startsWith("bind-phone://")) {
                WebActivity.access$15200(activity);
                // MODULE_WHICH is set to 2 for PayPwdActivity; unlike the branches before it, this
                // one launches directly and returns.
                Intent intent = new Intent(activity.mContext, PayPwdActivity.class);
                intent.putExtra("MODULE_WHICH", 2);
                activity.startActivity(intent);
                return true;
            } else if (url.startsWith("ddreader://")) {
                // With the reader app installed, the user confirms in a dialog before
                // OpenUrlClickListener opens the url; without it, the url falls through to the
                // dispatcher.
                if (CommonUtils.isAppInstalled(activity.mContext, "com.dangdang.reader")) {
                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity.mContext);
                    builder.setTitle("即将离开示例，是否打开示例云阅读？享受精排阅读和优惠。");
                    builder.setNegativeButton("取消", new CancelClickListener(this));
                    builder.setPositiveButton("打开", new OpenUrlClickListener(this, url));
                    builder.show2();
                    return true;
                }
            } else if (url.startsWith("dangdang://htmlCheckout?errorCode=")) {
                // Example: "...?errorCode=1&errorMsg=No%20stock" yields the parameter
                // "errorMsg=No%20stock", which is split on "=" and shown decoded as "No stock".
                // Every parameter that contains errorMsg is toasted, and the activity finishes
                // either way.
                String[] split = url.split("\\?");
                String param = split[1];
                if (!TextUtils.isEmpty(param)) {
                    String[] split1 = param.split("&");
                    if (split1 != null) {
                        for (int i = 0; i < split1.length; i++) {
                            String temp = split1[i];
                            if (temp.contains("errorMsg")) {
                                String[] split2 = temp.split("\\=");
                                if (split2.length > 1) {
                                    ToastManager.getInstance(activity.mContext).showText(Uri.decode(split2[1]));
                                }
                            }
                        }
                    }
                }
                activity.finish();
                return true;
            } else if (Build.VERSION.SDK_INT >= 19) {
                // On API 19 and above an about: prefix is removed before routing, so "about:xyz"
                // is dispatched as "xyz".
                if (url.startsWith("about:")) {
                    url = url.substring("about:".length());
                }
            }

            // Shared end for every branch that does not return: the url, possibly changed above,
            // is started through UrlDispatcher.
            UrlDispatcher.getInstance().route(activity.mContext, url).start();
        }
        return true;
    }

    @Override
    public final void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
        if (PatchProxy.proxy(new Object[]{view, url}, this, patchRedirect, false, 5826, new Class[]{com.tencent.smtt.sdk.WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPageFinished(view, url);
        // The title is read after the base client has handled the finished page.
        activity.runOnUiThread(new SetTitleRunnable(this));
    }

    @Override
    public final void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
        if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, patchRedirect, false, 5827, new Class[]{com.tencent.smtt.sdk.WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String url) {
        String transUrl;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, patchRedirect, false, 5828, new Class[]{com.tencent.smtt.sdk.WebView.class, String.class}, com.tencent.smtt.export.external.interfaces.WebResourceResponse.class);
        if (result.isSupported) {
            return (com.tencent.smtt.export.external.interfaces.WebResourceResponse) result.result;
        }
        // Example: ".../a.png" is rewritten through rewriteUrl before it is served. Other URLs
        // pass through unchanged, and so do upper-case endings such as ".PNG", because endsWith is
        // case-sensitive.
        if (!TextUtils.isEmpty(url) && (url.endsWith(".jpg") || url.endsWith(".png"))) {
            transUrl = ImageLoader.getInstance().rewriteUrl(url);
            return WebActivity.access$11200(activity, view, transUrl);
        }
        return WebActivity.access$11200(activity, view, url);
    }

    @Override
    public final com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, request}, this, patchRedirect, false, 5829, new Class[]{com.tencent.smtt.sdk.WebView.class, com.tencent.smtt.export.external.interfaces.WebResourceRequest.class}, com.tencent.smtt.export.external.interfaces.WebResourceResponse.class);
        if (result.isSupported) {
            return (com.tencent.smtt.export.external.interfaces.WebResourceResponse) result.result;
        }
        // Only non-null GET requests that have a URL are checked; everything else goes to the
        // activity unchanged. A matching image request is wrapped so that the activity sees the
        // rewritten URL and the rest of the request as it was.
        if (request != null && request.getUrl() != null && request.getMethod().equalsIgnoreCase("get")) {
            String url = request.getUrl().toString();
            if (!TextUtils.isEmpty(url) && (url.endsWith(".jpg") || url.endsWith(".png"))) {
                ProxiedWebResourceRequest proxiedRequest = new ProxiedWebResourceRequest(this, ImageLoader.getInstance().rewriteUrl(url), request);
                return WebActivity.access$11100(activity, view, proxiedRequest);
            }
        }
        return WebActivity.access$11100(activity, view, request);
    }

    @Override
    public final com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, request, bundle}, this, patchRedirect, false, 5830, new Class[]{com.tencent.smtt.sdk.WebView.class, com.tencent.smtt.export.external.interfaces.WebResourceRequest.class, Bundle.class}, com.tencent.smtt.export.external.interfaces.WebResourceResponse.class);
        if (result.isSupported) {
            return (com.tencent.smtt.export.external.interfaces.WebResourceResponse) result.result;
        }
        // This variant does no image rewrite and defers to the base client.
        com.tencent.smtt.export.external.interfaces.WebResourceResponse resourceResponse = super.shouldInterceptRequest(view, request, bundle);
        return resourceResponse;
    }

    /**
     * Owning activity; it supplies the context, web view and payment state that every branch uses.
     */
    final WebActivity activity;
}
