/*
 * Opens the ebook reader straight from a link instead of returning a launch Bundle: on the
 * unpatched path, buildBundle returns null after markFinished whether or not the reader opens. The
 * pid comes from urlQuery, a separate string given to the constructor, not from url.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PidRedirectHandler extends BaseTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;
    final String urlQuery;
    final Context context;

    PidRedirectHandler(PagerTransferAction action, Context context, String action_url, String urlQuery, Context paramContext) {
        super(context, action_url);
        this.transferAction = action;
        this.urlQuery = urlQuery;
        this.context = paramContext;
    }

    @Override
    public final Bundle buildBundle(String qs, String forwardUrl, int forwardFlag, String username) {
        String splits;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qs, forwardUrl, forwardFlag, username}, this, redirect, false, 28152, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        if (this.urlQuery.contains("pid=")) {
            // The text after the first "pid=", up to any later "pid=", is used, so "a=1&pid=9&b=2"
            // gives "9&b=2". A query ending in "pid=" splits to one part and stops before the
            // reader opens.
            String[] split2 = this.urlQuery.split("pid=");
            if (split2.length < 2) {
                markFinished();
                return null;
            }
            splits = split2[1];
        } else {
            // Without "pid=", openEbookReader still runs, with an empty pid.
            splits = "";
        }
        RouteLogger.openEbookReader(this.context, forwardFlag, splits, 2);
        markFinished();
        return null;
    }
}
