/*
 * Builds the launch extras for the coupon exchange web page. buildBundle reads the coupon id from
 * the inherited url and builds the page address with UrlBuilder from a search base, the id and the
 * common parameters. It returns that address in a Bundle beside the raw link.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Opens the coupon exchange web page for the id after '='.
 */
public final class ExchangeCouponTransferAction extends BaseTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction action;
    final Context context;


    /**
     * The first context goes to the superclass; context2 is the one buildBundle uses to build the
     * address.
     */
    ExchangeCouponTransferAction(PagerTransferAction action, Context context, String newScheme, Context context2) {
        super(context, newScheme);
        this.action = action;
        this.context = context2;
    }

    @Override
    public final Bundle buildBundle(String mainPageId, String fromPageId, int tabIndex, String action) {
        // When Robust's PatchProxy reports isSupported, its result is returned and the body below
        // is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mainPageId, fromPageId, tabIndex, action}, this, changeQuickRedirect, false, 23655, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        String[] arr = url.split("=");
        String couponId = "";
        if (arr.length > 1) {
            couponId = arr[1];
        }

        StringBuffer sb = new StringBuffer(288);

        sb = UrlBuilder.appendSearchUrl(context, sb, "exchangecoupon://", "/mdd/exchange_coupon.php?");
        sb = UrlBuilder.appendParam(sb, "id=" + couponId, true);
        sb = UrlBuilder.appendCommonParams(sb, context, false);
        Bundle bundle = new Bundle();
        bundle.putString("url", sb.toString());
        bundle.putString("action_webview", url);
        bundle.putBoolean("is_auction", true);

        return bundle;
    }
}
