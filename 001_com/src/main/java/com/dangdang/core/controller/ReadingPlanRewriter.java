package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ReadingPlanTaskRequest;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ReadingPlanRewriter implements UrlResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String resolveUrl(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 23985, new Class[]{Context.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (CommonUtils.isEmptyString(url) || !url.contains("cms://")) {
            Map<String, String> parseParams = UrlUtils.parseParams(url);
            if (parseParams != null) {
                String from = parseParams.get("fr");
                String taskType = parseParams.get("task_type");
                if ("readingplan".equals(from) && "1".equals(taskType)) {
                    String activityId = parseParams.get("activity_id");
                    String taskId = parseParams.get("task_id");
                    // Both ids must be non-empty; a missing one silently skips the request.
                    if (!TextUtils.isEmpty(activityId) && !TextUtils.isEmpty(taskId)) {
                        doReadingPlanTask(context, activityId, taskId);
                    }
                }
            }
            return url;
        }
        return url;
    }

    private void doReadingPlanTask(Context context, String activityId, String taskId) {
        // The loading indicator and toast are off and no callback is passed, so the request runs
        // unseen and its outcome is ignored by this class.
        if (!PatchProxy.proxy(new Object[]{context, activityId, taskId}, this, changeQuickRedirect, false, 23986, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            ReadingPlanTaskRequest readingPlanTaskRequest = new ReadingPlanTaskRequest(context, activityId, taskId);
            readingPlanTaskRequest.setShowLoading(false);
            readingPlanTaskRequest.setShowToast(false);
            readingPlanTaskRequest.asyncJsonRequest(null);
        }
    }
}
