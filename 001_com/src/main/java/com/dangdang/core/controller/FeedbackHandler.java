/*
 * Turns a feedback link shaped like "...=id" into a Bundle holding type "2" and the feedback_id,
 * after logging a stat event; isHandledLocally returns true. A link whose split on "=" yields
 * fewer than two parts calls markFinished and returns null without logging.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FeedbackHandler extends BaseTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String statTag;

    FeedbackHandler(PagerTransferAction action, Context context, String action_url, Context paramActivity, String statTag) {
        super(context, action_url);
        this.transferAction = action;
        this.context = paramActivity;
        this.statTag = statTag;
    }

    @Override
    public final Bundle buildBundle(String qs, String forwardUrl, int forwardFlag, String username) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qs, forwardUrl, forwardFlag, username}, this, redirect, false, 28144, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle result = null;
        String[] split = this.url.split("=");
        if (split.length < 2) {
            markFinished();
        } else {
            // Only the segment after the first "=" is used, so "fb=12=3" gives "12". A trailing
            // "=", as in "fb=", splits to a single part and is rejected above.
            String s = split[1];
            AppLogger.logEvent(this.context, forwardFlag, 4179, this.statTag, username, 0, qs, forwardUrl);
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            bundle.putString("feedback_id", s);
            result = bundle;
        }
        return result;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
