/*
 * Parses an assets link shaped like "scheme//a&b&c&d" into a Bundle, and isHandledLocally returns
 * true for it. The segment after the first "//" is split on "&". When exactly four parts come out,
 * they fill yue, jifen, lipinka and liquan; otherwise the Bundle holds only "action". A link with
 * no "//", or with nothing after it, calls markFinished and returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AssetsHandler extends BaseTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;
    final Context context;

    AssetsHandler(PagerTransferAction action, Context context, String action_url, Context paramActivity) {
        super(context, action_url);
        this.transferAction = action;
        this.context = paramActivity;
    }

    @Override
    public final Bundle buildBundle(String qs, String forwardUrl, int forwardFlag, String username) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qs, forwardUrl, forwardFlag, username}, this, redirect, false, 28147, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle result = null;
        // The event is recorded before any parsing, so malformed URLs that end in markFinished are
        // logged too.
        AppLogger.logEvent(this.context, forwardFlag, 4186, "", "", 0, "");
        Bundle bundle = new Bundle();
        bundle.putString("action", this.url);
        if (!this.url.contains("//")) {
            markFinished();
        } else {
            String[] split = this.url.split("//");
            // A link ending in "//", such as "x//", splits to one element because String.split
            // drops trailing empty strings, so it is treated like a link with no payload.
            if (split.length < 2) {
                markFinished();
            } else {
                String[] split2 = split[1].split("&");
                if (split2.length == 4) {
                    bundle.putString("yue", split2[0]);
                    bundle.putString("jifen", split2[1]);
                    bundle.putString("lipinka", split2[2]);
                    bundle.putString("liquan", split2[3]);
                }
                // Any part count other than four still returns this Bundle, which then carries
                // just "action".
                result = bundle;
            }
        }
        return result;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
