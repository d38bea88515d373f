/*
 * Maps a link's activity_id query parameter to the activityId Bundle key for the target page,
 * without logging. buildBundle holds the only logic, and it parses the url given to the base
 * constructor.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ActivityTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    ActivityTransferAction(PagerTransferAction activity, Context context, String url) {
        super(context, url);
        this.action = activity;
    }

    final PagerTransferAction action;

    @Override
    public final Bundle buildBundle(String lastPageId, String categoryName, int subjectId, String closeExtra) {
        // When a Robust redirect is registered for this method, its Bundle is returned and nothing
        // below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastPageId, categoryName, subjectId, closeExtra}, this,
                changeQuickRedirect, false, 28080,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        Bundle bundle = new Bundle();
        Map<String, String> map = SchemeUrlUtils.parseParams(url);
        // An unparsable link calls markFinished before returning null.
        if (map == null) {
            markFinished();
            return null;
        }
        // activityId
        bundle.putString("activityId", map.get("activity_id"));
        // The parameter is read as activity_id but stored as activityId; when it is absent, the
        // key holds null.
        return bundle;
    }
}
