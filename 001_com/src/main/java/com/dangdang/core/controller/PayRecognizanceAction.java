/*
 * Converts a route URL with pid, aid and recognizance segments into extras for the auction deposit
 * payment page. After the PatchProxy hook declines, the stored route URL is split on "&" and
 * values are read from the first three segments by position. They are appended to an
 * auction_product.php URL with action=pay_recognizance. No event is logged and no page_id is set.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 支付拍卖保证金
 */
public final class PayRecognizanceAction extends Route {
    
    PayRecognizanceAction(PagerTransferAction action, Context routeContext, String url, final Context context) {
        super(routeContext, url);
        this.action = action;
        this.context = context;
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final PagerTransferAction action;
    
    final Context context;
    
    @Override
    public final Bundle createExtras(final String url, final String source, final int requestCode, final String triggerMethod) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { url, source, requestCode, triggerMethod },
                this, changeQuickRedirect, false, 23700, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            Bundle bundle = null;
            // An empty route URL or a single segment leaves bundle null. A second or third segment
            // without a value returns null early.
            if (!TextUtils.isEmpty(this.url)) {
                String[] strs = this.url.split("&");
                if (strs.length > 1) {
                    if (strs[0].split("=").length <= 1) {
                        return null;
                    }
                    String pid = strs[0].split("=")[1];
                    if (strs[1].split("=").length <= 1) {
                        return null;
                    }
                    String aid = strs[1].split("=")[1];
                    // The length check comes first, so "pid=1&aid=2" returns null instead of
                    // indexing past the array.
                    if (strs.length <= 2 || strs[2].split("=").length <= 1) {
                        return null;
                    }
                    // Example: "pid=1&aid=2&recognizance=300" puts pid=1, aid=2 and
                    // recognizance=300 in the URL. Keys are ignored, only positions count, and a
                    // fourth segment is dropped.
                    String recognizance = strs[2].split("=")[1];
                    StringBuffer sb = new StringBuffer(320);
                    sb = UrlBuilder.appendHostByKey(sb, "/auction_product.php?", this.context, "auction_pay_recognizance");
                    sb = UrlBuilder.appendCommonParams(sb, this.context, true);
                    sb = UrlBuilder.appendParam(sb, "action=pay_recognizance");
                    sb = UrlBuilder.appendParam(sb, "pid=" + pid);
                    sb = UrlBuilder.appendParam(sb, "aid=" + aid);
                    sb = UrlBuilder.appendParam(sb, "recognizance=" + recognizance);
                    bundle = new Bundle();
                    bundle.putString("url", sb.toString());
                    // The route URL, not a separate webview string, is stored under
                    // action_webview.
                    bundle.putString("action_webview", this.url);
                    bundle.putBoolean("is_show_title", true);
                    bundle.putBoolean("is_auction", true);
                }
            }
            return bundle;
        }
    }
}
