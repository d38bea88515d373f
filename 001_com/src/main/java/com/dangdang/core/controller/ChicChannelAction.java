/*
 * Rewrites a chic-scheme action URL into a channel action for channel "1", logging the tap first.
 * buildBundle lets PatchProxy return a patched Bundle; otherwise it logs through DebugLog with the
 * stored context and pageUrl, swaps the scheme and falls back to a fixed page id when the
 * rewritten URL carries none.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ChicChannelAction extends BaseTransferAction {
    /**
     * Static hook handed to PatchProxy.proxy so that a loaded patch can supply buildBundle's
     * result instead of the body below.
     */
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String pageUrl;

    ChicChannelAction(PagerTransferAction transferAction, Context hostContext, String actionUrl, Context context, String pageUrl) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
        this.context = context;
        this.pageUrl = pageUrl;
    }

    @Override
    public final Bundle buildBundle(String category, String logCode, int lotResId, String defaultOption) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category, logCode, lotResId, defaultOption}, this, patchRedirect, false, 23928,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, lotResId, 5124, this.pageUrl, defaultOption, 0, category, logCode);
        String replace = this.url.replace("chic", "channel");
        String[] split = replace.split("://page_id=");
        if (split == null || split.length == 1) {
            replace = "channel://page_id=-100";
        }
        Bundle extras = new Bundle();
        extras.putString("action", replace);
        extras.putString("channel_id", "1");
        return extras;
    }
}
