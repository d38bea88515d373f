/*
 * Performs side effects instead of building navigation extras. It sets the balance flag in app
 * preferences, logs the event under the stored tracking key, and returns null, so no Bundle is
 * produced. A patch in changeQuickRedirect replaces both steps when it supports the call, and
 * requiresLogin returns true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LogoutAction extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    final Context context;
    final String trackingKey;

    LogoutAction(PagerTransferAction pagertransferaction, Context context, String s, Context context1, String s1)
    {
        super(context, s);
        action = pagertransferaction;
        this.context = context1;
        trackingKey = s1;
    }

    @Override
    public final Bundle createExtras(String s, String s1, int i, String s2)
    {
        // Hands the call to an installed hot-fix patch, if any
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
            s, s1, Integer.valueOf(i), s2
        }, this, changeQuickRedirect, false, 23786, new Class[] {
            String.class, String.class, Integer.TYPE, String.class
        }, Bundle.class);
        if (result.isSupported)
        {
            return (Bundle)result.result;
        } else
        {
            // The flag is set before logging, and both steps use the stored context1.
            AppPreferences.setBalanceFlag(context);
            DebugLog.logEventDetailed(context, i, 4182, trackingKey, s2, 0, s, s1);
            // Every unpatched call returns null.
            return null;
        }
    }

    @Override
    public final boolean requiresLogin()
    {
        return true;
    }
}
