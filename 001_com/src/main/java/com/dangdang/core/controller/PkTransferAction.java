/*
 * Parses payload for its "pkid" parameter and returns it in a Bundle under "pkId". When payload
 * yields no parameter map, buildBundle calls markFinished from BaseTransferAction and returns null
 * instead of an empty Bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PkTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    /**
     * Kept apart from the url given to BaseTransferAction; only this string is parsed.
     */
    final String payload;

    PkTransferAction(PagerTransferAction pagerTransferAction, Context context, String url, String str) {
        super(context, url);
        this.action = pagerTransferAction;
        this.payload = str;
    }

    @Override
    public final Bundle buildBundle(String other, String extra, int i, String subjectId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other, extra, Integer.valueOf(i), subjectId}, this, patchRedirect, false, 28105, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        Map<String, String> parseParams = SchemeUrlUtils.parseParams(this.payload);
        // markFinished is called before returning, so this failure path runs the base class step.
        // The Bundle created above is discarded.
        if (parseParams == null) {
            markFinished();
            return null;
        }
        // A map without "pkid" still returns a Bundle, with pkId set to null, and markFinished is
        // not called in that case.
        bundle.putString("pkId", parseParams.get("pkid"));
        return bundle;
    }
}
