/*
 * Turns an action link into a Bundle that carries the whole link under "action", after recording a
 * stat event tagged with statTag. A hot patch on redirect can return its own Bundle instead, and
 * then neither the logging nor the Bundle building below runs.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActionRedirectHandler extends BaseTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String statTag;

    ActionRedirectHandler(PagerTransferAction action, Context context, String action_url, Context paramActivity, String statTag) {
        super(context, action_url);
        this.transferAction = action;
        this.context = paramActivity;
        this.statTag = statTag;
    }

    @Override
    public final Bundle buildBundle(String qs, String forwardUrl, int forwardFlag, String username) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qs, forwardUrl, forwardFlag, username}, this, redirect, false, 28141, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Logging comes first and does not depend on the URL, so every unpatched call records one
        // event, even when url is empty.
        AppLogger.logEvent(this.context, forwardFlag, 4184, this.statTag, username, 0, qs, forwardUrl);
        Bundle bundle = new Bundle();
        bundle.putString("action", this.url);
        return bundle;
    }
}
