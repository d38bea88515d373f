/*
 * Turns an activity-id link into the Bundle for the page it opens. buildBundle logs the jump,
 * parses the base url's query and copies its activityid value under the same key. The fields are
 * set once in the constructor and only read by buildBundle, and isHandledLocally reports true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ActivityIdTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean isHandledLocally() {
        return true;
    }

    ActivityIdTransferAction(PagerTransferAction activity, Context context, String url, Context callerContext) {
        super(context, url);
        this.action = activity;
        this.context = callerContext;
    }

    final PagerTransferAction action;
    final Context context;

    @Override
    public final Bundle buildBundle(String lastPageId, String categoryName, int subjectId, String closeExtra) {
        // Robust's PatchProxy hook: when a ChangeQuickRedirect handles this method,
        // result.isSupported is true and its Bundle is returned in place of the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastPageId, categoryName, subjectId, closeExtra}, this,
                changeQuickRedirect, false, 28081,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        // The event is logged before parsing, so it is recorded even when the link cannot be
        // parsed and null is returned.
        AppLogger.logEvent(context, subjectId, 9021, url, "", 0, lastPageId);
        Bundle bundle = new Bundle();
        Map<String, String> params = SchemeUrlUtils.parseParams(url);
        // A link that yields no parameter map ends the action through markFinished and gives null,
        // not an empty Bundle.
        if (params == null) {
            markFinished();
            return null;
        }
        // activityid
        bundle.putString("activityid", params.get("activityid"));
        // If the link has no activityid parameter, the key is still written, with a null value.
        return bundle;

    }
}
