/*
 * A login-required route whose work is a preference write rather than opening a page. Unless a
 * patch answers first, createExtras calls AppPreferences.setMyTaskFlag with the Context saved at
 * construction and returns null. None of the four createExtras arguments is used on the unpatched
 * path.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LoginPromptAction extends Route {
    public static ChangeQuickRedirect quickRedirect;
    final PagerTransferAction action;
    final Context context;

    LoginPromptAction(PagerTransferAction action, Context ctx, String uriParams, Context context) {
        super(ctx, uriParams);
        this.action = action;
        this.context = context;
    }

    /**
     * Only writes the preference through AppPreferences.setMyTaskFlag. Unlike the sibling routes it
     * logs no event, and it always returns null.
     */
    @Override
    public final Bundle createExtras(String type, String from, int pageId, String currentPage) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{type, from, pageId, currentPage}, this, quickRedirect, false, 23764, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle) localPatchProxyResult.result;
        }
        // The preference is written through the Context passed as the fourth constructor argument,
        // not through ctx.
        AppPreferences.setMyTaskFlag(context);
        return null;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
