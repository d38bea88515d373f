/*
 * Builds the launch Bundle for an action link. A hot patch registered on redirect may take over
 * buildBundle. Otherwise the handler logs a stat event and returns a Bundle whose only entry is
 * the link itself, under "action". The link comes from the url field that BaseTransferAction holds
 * after the constructor's super call.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActionForwardHandler extends BaseTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String statTag;

    /**
     * The Context given to super and the one kept here are separate arguments, and only
     * paramActivity is used when logging the event.
     */
    ActionForwardHandler(PagerTransferAction action, Context context, String action_url, Context paramActivity, String statTag) {
        super(context, action_url);
        this.transferAction = action;
        this.context = paramActivity;
        this.statTag = statTag;
    }

    @Override
    public final Bundle buildBundle(String qs, String forwardUrl, int forwardFlag, String username) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qs, forwardUrl, forwardFlag, username}, this, redirect, false, 28142, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        AppLogger.logEvent(this.context, forwardFlag, 4184, this.statTag, username, 0, qs, forwardUrl);
        Bundle bundle = new Bundle();
        bundle.putString("action", this.url);
        return bundle;
    }
}
