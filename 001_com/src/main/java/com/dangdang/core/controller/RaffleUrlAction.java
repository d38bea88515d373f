/*
 * Turns a raffle action into a web page address built from the value after the first "=".
 * createExtras lets PatchProxy answer first; otherwise UrlBuilder chains host, path, the
 * lottery_id parameter and common parameters, and the Bundle carries that address plus the
 * original action URL.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RaffleUrlAction extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;

    RaffleUrlAction(PagerTransferAction transferAction, Context hostContext, String actionUrl, Context context) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String category, String logCode, int lotResId, String defaultOption) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category, logCode, lotResId, defaultOption}, this, patchRedirect, false, 23919,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        String[] split = this.url.split("=");
        // The chain runs inside out: appendHost adds the host and "/raffle.php?", appendParam adds
        // lottery_id, then appendCommonParams adds the shared parameters; 288 is only the buffer's
        // starting capacity.
        StringBuffer url = UrlBuilder.appendCommonParams(UrlBuilder.appendParam(UrlBuilder.appendHost(new StringBuffer(288), "/raffle.php?", this.context), "lottery_id=" + String.valueOf(split.length > 1 ? split[1] : ""), true), this.context, true);
        Bundle extras = new Bundle();
        extras.putString("url", url.toString());
        // The untouched action URL is passed along under its own key next to the built address.
        extras.putString("action_webview", this.url);
        return extras;
    }
}
