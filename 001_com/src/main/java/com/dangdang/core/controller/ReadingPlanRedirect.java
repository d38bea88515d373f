/*
 * Resolver that never changes the url but may report a reading-plan task as a side effect. For a
 * non-cms url whose query has fr=readingplan and task_type=1 and no positive count_down, it sends
 * an asynchronous ReadingPlanTaskRequest with the activity_id and task_id. It is first in
 * UrlDispatcher's list, so it sees the url after lowercasing and order renaming but before the
 * other resolvers.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ReadingPlanTaskRequest;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 阅读计划重定向
 */
public final class ReadingPlanRedirect implements UrlResolver {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final String resolveUrl(Context context, String actionUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, actionUrl}, this, quickRedirect, false, 28222, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!StringUtils.isEmpty(actionUrl) && actionUrl.contains("cms://")) {
            return actionUrl;
        }
        Map<String, String> map = SchemeUrlUtils.parseParams(actionUrl);
        if (map != null) {
            String fr = map.get("fr");
            String task_type = map.get("task_type");
            String activity_id = null;
            String task_id = null;
            if ("readingplan".equals(fr) && "1".equals(task_type)) {
                if (isAutoRefresh(map)) {
                    activity_id = map.get("activity_id");
                    task_id = map.get("task_id");
                }
                // Both ids must be non-empty. When count_down blocks the refresh they stay null
                // and no request is sent.
                if (!TextUtils.isEmpty(activity_id) && !TextUtils.isEmpty(task_id)) {
                    autoRefreshCoinStatus(context, activity_id, task_id);
                }
            }
        }
        return actionUrl;
    }

    private boolean isAutoRefresh(Map<String, String> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 28223, new Class[]{Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only a count_down that parses to a positive int stops the refresh. count_down=5 gives
        // false, while 0, a missing key, or text that fails to parse (read as 0) gives true.
        if (map != null && map.containsKey("count_down")) {
            String countdownStr = map.get("count_down");
            if (!StringUtils.isEmpty(countdownStr) && NumberParser.parseIntOrDefault(countdownStr, 0) > 0) {
                return false;
            }
        }
        return true;
    }

    private void autoRefreshCoinStatus(Context context, String activityId, String taskId) {
        if (PatchProxy.proxy(new Object[]{context, activityId, taskId}, this, quickRedirect, false, 28224, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ReadingPlanTaskRequest request = new ReadingPlanTaskRequest(context, activityId, taskId);
        // Runs with no loading view, no toast and a null callback, and the url is returned
        // whatever the request does.
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(null);
    }
}
