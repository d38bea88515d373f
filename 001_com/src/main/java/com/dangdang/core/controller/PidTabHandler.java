/*
 * Reads the pid parameter from url through SchemeUrlUtils.parseParams and returns a Bundle with
 * that PID and tab 2, logging a stat event only on that path. A null map, a missing pid or an
 * empty pid each return null, with no logging and no markFinished.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PidTabHandler extends BaseTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String statTag;

    PidTabHandler(PagerTransferAction action, Context context, String action_url, Context paramActivity, String statTag) {
        super(context, action_url);
        this.transferAction = action;
        this.context = paramActivity;
        this.statTag = statTag;
    }

    @Override
    public final Bundle buildBundle(String qs, String forwardUrl, int forwardFlag, String username) {
        String s;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qs, forwardUrl, forwardFlag, username}, this, redirect, false, 28143, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Map<String, String> qparam = SchemeUrlUtils.parseParams(this.url);
        // The assignment to s happens inside the condition, and short-circuit evaluation keeps get
        // from running on a null map.
        if (!(qparam == null || (s = qparam.get("pid")) == null || TextUtils.isEmpty(s))) {
            Bundle bundle = new Bundle();
            bundle.putString("PID", s);
            // The tab is stored as an int, not as a string like the PID.
            bundle.putInt("tab", 2);
            AppLogger.logEvent(this.context, forwardFlag, 4201, this.statTag, username, 0, qs, forwardUrl);
            return bundle;
        }
        return null;
    }
}
