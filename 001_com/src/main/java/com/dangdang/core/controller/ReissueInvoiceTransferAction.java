/*
 * Builds launch extras for the invoice reissue web page. buildBundle builds the address from a
 * search base, the common parameters and the part of sourceUrl after its scheme. It stores that
 * address in a Bundle with the inherited url and a show-title flag; isHandledLocally answers true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Opens the invoice reissue web page.
 */
public final class ReissueInvoiceTransferAction extends BaseTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction action;
    final Context context;
    final String sourceUrl;


    /**
     * The superclass gets the first context and scheme; context2 and sourceUrl are what
     * buildBundle reads.
     */
    ReissueInvoiceTransferAction(PagerTransferAction action, Context context, String newScheme, Context context2, String sourceUrl) {
        super(context, newScheme);
        this.action = action;
        this.context = context2;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final Bundle buildBundle(String mainPageId, String fromPageId, int tabIndex, String action) {
        // When Robust's PatchProxy reports isSupported, its result is returned and the body below
        // is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mainPageId, fromPageId, tabIndex, action}, this, changeQuickRedirect, false, 23656, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        String[] arr = url.split("=");

        StringBuffer sb = new StringBuffer(288);

        // The common parameters are added before the part taken from sourceUrl, the reverse of the
        // coupon action, which adds its id first.
        sb = UrlBuilder.appendSearchUrl(context, sb, "reissueinvoice://", "/mdd/invoice.php?");
        sb = UrlBuilder.appendCommonParams(sb, context, false);
        sb = UrlBuilder.appendParam(sb, UrlUtils.getPathAfterScheme(sourceUrl));
        Bundle bundle = new Bundle();
        bundle.putString("url", sb.toString());
        // action_webview holds the inherited url, not sourceUrl; is_show_title is set here where
        // the coupon action sets is_auction.
        bundle.putString("action_webview", url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
