/*
 * Builds extras for a lucky-draw page. The segment after the first '=' in the inherited url
 * becomes a page_id parameter on a luckydraw.php address built on the host, and the common
 * parameters are appended after it. The result carries that address, the raw url and a fixed page
 * id. No click is logged on this path.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LuckyDrawRoute extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final PagerTransferAction transferAction;

    LuckyDrawRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
    }

    @Override
    public final Bundle buildBundle(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23962, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        String[] parts = this.url.split("=");
        String pageId = "";
        if (parts.length > 1) {
            pageId = parts[1];
        }
        // The address starts from appendHost rather than a search URL, and appendCommonParams gets
        // true. For 'x=7' the added parameter is 'page_id=7'; with no '=' it is 'page_id='.
        StringBuffer baseUrl = UrlBuilder.appendCommonParams(UrlBuilder.appendParam(UrlBuilder.appendHost(new StringBuffer(288), "/luckydraw.php?", this.context), "page_id=" + pageId, true), this.context, true);
        Bundle extras = new Bundle();
        extras.putString("url", baseUrl.toString());
        extras.putString("action_webview", this.url);
        // This fixed page_id extra is separate from the page_id query parameter inside the address
        // above.
        extras.putInt("page_id", 1862);
        return extras;
    }
}
