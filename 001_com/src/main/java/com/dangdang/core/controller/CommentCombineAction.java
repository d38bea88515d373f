/*
 * Builds the Bundle for a comment combine link. It first logs an event, then parses actionUrl for
 * "combineid" and "topcommentid". The constructor keeps two contexts: the first goes to
 * BaseTransferAction and the second is used for logging. buildBundle returns null when actionUrl
 * cannot be parsed, and it sets a show_task_time flag that depends only on pageId.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * 评论专辑
 */

public final class CommentCombineAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    final String actionUrl;

    final Context context;

    /**
     * url goes to the base class, while str is kept separately as actionUrl, the string that is
     * both logged and parsed.
     */
    CommentCombineAction(PagerTransferAction pagerTransferAction, Context context, String url, Context context2, String str) {
        super(context, url);
        this.action = pagerTransferAction;
        this.context = context2;
        this.actionUrl = str;
    }

    @Override
    public final Bundle buildBundle(String other, String extra, int pageId, String subjectId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other, extra, Integer.valueOf(pageId), subjectId}, this, patchRedirect, false, 28086, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // The event is logged before parsing, so it is recorded even when parsing fails and null
        // is returned. extra is not part of this log call.
        AppLogger.logEvent(this.context, pageId, 8001, this.actionUrl, subjectId, 0, other);
        HashMap<String, String> parseParams = (HashMap<String, String>) SchemeUrlUtils.parseParams(this.actionUrl);
        // A null map means no bundle at all, not an empty one.
        if (parseParams == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("combineId", parseParams.get("combineid"));
        bundle.putString("topcommentid", parseParams.get("topcommentid"));
        boolean z = true;
        // Only pageId 2106 stores show_task_time as true. Any other value, for example 2105, skips
        // this branch and stores false below.
        if (pageId == 2106) {
            bundle.putBoolean("show_task_time", z);
            return bundle;
        }
        z = false;
        bundle.putBoolean("show_task_time", z);
        return bundle;
    }
}
