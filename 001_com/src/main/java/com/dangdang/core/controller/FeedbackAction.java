/*
 * Logs an event and returns a fixed Bundle that names the "Feedback" component, the
 * "feedback.android.bundle" bundle and StringUtils.correctRnAction. Nothing from the link reaches
 * the Bundle: extraData, subjectId, other and extra are used only in the log call.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FeedbackAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    final Context context;

    final String extraData;

    /**
     * The first context goes to BaseTransferAction. context2 is kept for AppLogger, and str
     * becomes extraData.
     */
    FeedbackAction(PagerTransferAction pagerTransferAction, Context context, String url, Context context2, String str) {
        super(context, url);
        this.action = pagerTransferAction;
        this.context = context2;
        this.extraData = str;
    }

    @Override
    public final Bundle buildBundle(String other, String extra, int i, String subjectId) {
        // When a patch is reported as supported, neither the log call nor the fixed Bundle below
        // is produced.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other, extra, Integer.valueOf(i), subjectId}, this, patchRedirect, false, 28087, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Every unpatched call logs, and it does so before the Bundle is built.
        AppLogger.logEvent(this.context, i, 4049, this.extraData, subjectId, 0, other, extra);
        Bundle bundle = new Bundle();
        bundle.putString("ComponentName", "Feedback");
        bundle.putString("BundleName", "feedback.android.bundle");
        bundle.putString("CorrectRNAction", StringUtils.correctRnAction);
        return bundle;
    }
}
