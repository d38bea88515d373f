/*
 * Customises how the web activity's WebView navigates and loads resources. loadCMSTransfer
 * inspects each link the page tries to open and, by scheme, launches external apps, starts payment
 * or checkout screens, shows a dialog or a share flow, or closes the page. Anything it neither
 * consumes nor hands back to the WebView falls through to UrlDispatcher. Along the way it writes
 * activity fields such as needsReload, payInProgress and payLoadingHelper. The
 * shouldInterceptRequest overloads rewrite .jpg and .png URLs through ImageLoader before the
 * activity serves the request, and onPageFinished schedules TitleUpdateTask.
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

import com.dangdang.buy2.widget.CmsWebView;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.WxPayHelper;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

public final class WebActivityClient extends BaseWebActivity.WebViewClientCallback {
    public static ChangeQuickRedirect redirectTarget;
    final WebActivity activity;

    WebActivityClient(WebActivity activity) {
        // activity.super() binds the inherited inner class WebViewClientCallback to this activity
        // as its enclosing instance; Java requires this call to come first in the constructor.
        activity.super();
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Each overridden method starts with this check: when a Robust patch handles the method,
        // the patch's result is returned as is and the local body is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, redirectTarget, false, 6891, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    // Handles the page's custom schemes; anything not consumed here goes to the URL dispatcher.
    @Override
    public final boolean loadCMSTransfer(WebView webview, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webview, url}, this, redirectTarget, false, 6892, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Returning true means the link was consumed here and the WebView must not load it. The
        // only false return is for plain http links that are neither downloads nor product pages.
        // An empty or null URL is swallowed with nothing dispatched.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        // afterurl holds a derived target: either the product deep link or the '&'-prefixed tail
        // passed to the pay center.
        String afterurl = "";
        if (url.startsWith("weixin://")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise Android refuses the launch.
            if (!(activity.mContext instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                activity.mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        } else if (url.startsWith("alipays://")) {
            // When that package is not installed, the link is consumed without opening anything.
            if (!StringUtils.isAppInstalled(activity.mContext, "com.eg.android.AlipayGphone")) {
                return true;
            }
            Uri alipayUri = Uri.parse(url);
            Intent alipayIntent = new Intent("android.intent.action.VIEW", alipayUri);
            if (!(activity.mContext instanceof Activity)) {
                alipayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.mContext.startActivity(alipayIntent);
            return true;
        } else if (url.startsWith("back://") || url.equals("http://m.shop.example/")) {
            activity.finish();
            return true;
        } else if (url.startsWith("http")) {
            if (url.contains("block_BDdownloadAndroidreader")) {
                Uri downloadUri = Uri.parse(url);
                Intent downloadIntent = new Intent("android.intent.action.VIEW", downloadUri);
                activity.mContext.startActivity(downloadIntent);
                return true;
            } else if (CmsWebView.isProductUrl(url)) {
                // If a product id can be extracted, the native product deep link is opened;
                // otherwise the original URL is routed as is. For example, an extracted id "123"
                // becomes DeepLinkUrls.getProductLink("123").
                String afterurlTransfer = CmsWebView.extractProductId(url);
                if (!TextUtils.isEmpty(afterurlTransfer)) {
                    afterurl = DeepLinkUrls.getProductLink(afterurlTransfer);
                } else {
                    afterurl = url;
                }
                UrlRouter.openUrl(activity.mContext, afterurl);
                return true;
            } else {
                return false;
            }
        } else if (url.startsWith("expresslist")) {
            // expresslist links open the order-confirmation route and then, since this branch does
            // not return, also reach UrlDispatcher with the original URL.
            UrlRouter.openUrl(activity.mContext, "confirmorder://");
        } else if (url.startsWith("share://")) {
            new ShareBuilder(url, activity.mContext, new ShareCallback(this)).start();
            return true;
        } else if (url.startsWith("auctionpay://")) {
            // This marks a payment as running and creates a fresh WxPayHelper for this link,
            // replacing any earlier one held by the activity.
            activity.payInProgress = true;
            activity.payLoadingHelper = new WxPayHelper(activity);
            if (url.contains("alipay")) {
                String[] split = url.split("alipay\\?");
                if (split.length > 1) {
                    activity.payLoadingHelper.runAlipayAsync(split[1]);
                }
            } else if (url.contains("wxpay")) {
                // The same split applies for WeChat: the part after "wxpay?" goes to
                // payWithWeChat.
                String[] split2 = url.split("wxpay\\?");
                if (split2.length > 1) {
                    activity.payLoadingHelper.payWithWeChat(split2[1]);
                }
            }
            return true;
        } else if (url.startsWith("paycenter://")) {
            String[] split3 = url.split(";&");
            if (split3.length > 1) {
                afterurl = "&" + split3[1];
            }
            activity.startPayCenter(split3[0].split("paycenter://")[1], afterurl);
        } else if (url.startsWith("login://")) {
            if (!DataHelper.isUserLoggedIn(activity.mContext)) {
                UrlDispatcher.getInstance().resolveAction(activity.mContext, url).startForResult(16);
            }
            return true;
        } else if (url.startsWith("mcheckout://")) {
            if (activity.isAuction) {
                activity.needsReload = true;
                Intent settleIntent = new Intent(activity.mContext, SettleH5Activity.class);
                settleIntent.putExtra("shop_id", "0");
                settleIntent.putExtra("sourcePageId", activity.getPageID());
                settleIntent.putExtra("auction_pay", url.substring(12, url.length()));
                UrlRouter.startActivity(activity.mContext, settleIntent);
                return true;
            }
        } else if (!url.startsWith("auctionpayrecognizance://") && !url.startsWith("auctionchargerecognizance://") && !url.startsWith("setpaymentpassword://")) {
            if (url.startsWith("securitycenter://")) {
                activity.needsReload = true;
            } else if (url.startsWith("ddprofile://")) {
                activity.needsReload = true;
            } else if (url.startsWith("mabao://")) {
                activity.needsReload = true;
            } else if (url.startsWith("bind-phone://")) {
                activity.needsReload = true;
                Intent payPwdIntent = new Intent(activity.mContext, PayPwdActivity.class);
                payPwdIntent.putExtra("MODULE_WHICH", 2);
                activity.startActivity(payPwdIntent);
                return true;
            } else if (url.startsWith("ddreader://")) {
                if (StringUtils.isAppInstalled(activity.mContext, "com.dangdang.reader")) {
                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity.mContext);
                    builder.setMessage("即将离开商城，是否打开商城云阅读？享受精排阅读和优惠。");
                    builder.setNegativeButton("取消", new CancelClickListener(this));
                    builder.setPositiveButton("打开", new OpenAppClickListener(this, url));
                    builder.show();
                    return true;
                }
            } else if (url.startsWith("dangdang://htmlCheckout?errorCode=")) {
                // Shows any errorMsg query parameter as a toast before closing the page.
                String[] split4 = url.split("\\?");
                // split4[1] always exists because the matched prefix itself contains '?'. Example:
                // ...?errorCode=1&errorMsg=Out%20of%20stock yields the pair
                // "errorMsg=Out%20of%20stock", which Uri.decode turns into "Out of stock".
                if (!TextUtils.isEmpty(split4[1])) {
                    String[] split5 = split4[1].split("&");
                    if (split5 != null) {
                        for (int i = 0; i < split5.length; i++) {
                            if (split5[i].contains("errorMsg")) {
                                // Each matching pair is split on '='; a pair without a value shows
                                // nothing.
                                String[] split6 = split5[i].split("\\=");
                                if (split6.length > 1) {
                                    ToastManager.getInstance(activity.mContext).show(Uri.decode(split6[1]));
                                }
                            }
                        }
                    }
                }
                // The page closes whether or not a message was found.
                activity.finish();
                return true;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && url.startsWith("about:")) {
                url = url.substring("about:".length());
            }
        } else {
            activity.needsReload = true;
        }
        // This is the fallback for every branch that did not return: the URL, possibly trimmed, is
        // resolved into an action and started, and the link counts as handled.
        UrlDispatcher.getInstance().resolveAction(activity.mContext, url).start();
        return true;
    }

    @Override
    public final void onPageFinished(WebView ddWebViewBase, String url) {
        if (PatchProxy.proxy(new Object[]{ddWebViewBase, url}, this, redirectTarget, false, 6893, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPageFinished(ddWebViewBase, url);
        // The title is read on the UI thread via TitleUpdateTask, after the base class has
        // finished its own page handling.
        activity.runOnUiThread(new TitleUpdateTask(this));
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, redirectTarget, false, 6894, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, redirectTarget, false, 6895, new Class[]{WebView.class, String.class}, WebResourceResponse.class);
        if (result.isSupported) {
            return (WebResourceResponse) result.result;
        }
        // Only URLs ending exactly in .jpg or .png are rewritten; a query after the extension, as
        // in a.jpg?x=1, passes through unchanged.
        if (!TextUtils.isEmpty(url) && (url.endsWith(".jpg") || url.endsWith(".png"))) {
            String rewriteImage = ImageLoader.getInstance().rewriteUrl(url);
            return activity.interceptUrl(view, rewriteImage);
        }
        return activity.interceptUrl(view, url);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, request}, this, redirectTarget, false, 6896, new Class[]{WebView.class, WebResourceRequest.class}, WebResourceResponse.class);
        if (result.isSupported) {
            return (WebResourceResponse) result.result;
        }
        // Null requests, requests without a URL and non-GET methods skip rewriting and go straight
        // to interceptRequest. The method check ignores case, and short-circuiting keeps a null
        // request from being dereferenced.
        if (request == null || request.getUrl() == null || !request.getMethod().equalsIgnoreCase("get")) {
            return activity.interceptRequest(view, request);
        }
        String url = request.getUrl().toString();
        if (!TextUtils.isEmpty(url) && (url.endsWith(".jpg") || url.endsWith(".png"))) {
            // The wrapper substitutes the rewritten URL but keeps the original request's method,
            // headers and flags.
            WebResourceRequest wrappedRequest = new WebResourceRequestWrapper(this, ImageLoader.getInstance().rewriteUrl(url), request);
            return activity.interceptRequest(view, wrappedRequest);
        }
        return activity.interceptRequest(view, request);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, request, bundle}, this, redirectTarget, false, 6897, new Class[]{WebView.class, WebResourceRequest.class, Bundle.class}, WebResourceResponse.class);
        if (result.isSupported) {
            return (WebResourceResponse) result.result;
        }
        // The Bundle overload adds no handling of its own beyond the patch check.
        return super.shouldInterceptRequest(view, request, bundle);
    }
}
