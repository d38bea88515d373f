/*
 * Handles a bookbang link by logging one stat event and passing the whole url to
 * SchemeUrlUtils.fillBundleFromUrl. That call's result is returned as the launch Bundle, unless a
 * hot patch on redirect supplies one first.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BookBangHandler extends BaseTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;
    final Context context;

    BookBangHandler(PagerTransferAction action, Context context, String action_url, Context paramContext) {
        super(context, action_url);
        this.transferAction = action;
        this.context = paramContext;
    }

    @Override
    public final Bundle buildBundle(String qs, String forwardUrl, int forwardFlag, String username) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qs, forwardUrl, forwardFlag, username}, this, redirect, false, 28153, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        AppLogger.logEvent(this.context, forwardFlag, 6520, "bookbang://", username, 0, qs);
        return SchemeUrlUtils.fillBundleFromUrl(this.url, null);
    }
}
