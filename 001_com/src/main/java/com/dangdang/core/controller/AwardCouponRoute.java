/*
 * Builds the extras for an award-coupon link. It first logs the click. It then takes the segment
 * after the first '=' of the inherited url as the activity serial number and assembles an
 * awardcoupon.php address that carries that number and the common parameters. The result holds
 * that address, the raw url and a fixed page id, unless the patch proxy check at the top returns a
 * Bundle first.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AwardCouponRoute extends BaseTransferAction {
    /**
     * Static, so one redirect serves every instance of this route.
     */
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final String sourceUrl;
    final PagerTransferAction transferAction;

    /**
     * The first Context goes to the base class; context2 is the one kept here for logging and URL
     * building.
     */
    AwardCouponRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2, String sourceUrl) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final Bundle buildBundle(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        // When the proxy reports isSupported, its result replaces the whole body, log call
        // included.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23961, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        DebugLog.logEventDetailed(this.context, referPageId, 6906, this.sourceUrl, nextShadowUrl, 0, sourceText, nextActionText);
        // With no '=' the split gives one part and actNum stays empty, so the parameter becomes
        // 'activity_serial_number='; for 'x=12=3' actNum is '12'.
        String[] parts = this.url.split("=");
        String actNum = "";
        if (parts.length > 1) {
            actNum = parts[1];
        }
        StringBuffer baseUrl = UrlBuilder.appendCommonParams(UrlBuilder.appendParam(UrlBuilder.appendSearchUrl(this.context, new StringBuffer(288), "awardcoupon://", "/awardcoupon.php?"), "activity_serial_number=" + actNum, true), this.context, false);
        Bundle extras = new Bundle();
        extras.putString("url", baseUrl.toString());
        // The raw url travels next to the built address unchanged.
        extras.putString("action_webview", this.url);
        extras.putInt("page_id", 1036);
        return extras;
    }
}
