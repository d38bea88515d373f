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

/**
 * Never changes the URL. It only triggers a reading-plan task request as a side effect.
 */
public final class ReadingPlanRewriter implements UrlResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String resolveUrl(Context context, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 23985, new Class[]{Context.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (CommonUtils.isEmptyString(str) || !str.contains("cms://")) {
            Map<String, String> parseParams = UrlUtils.parseParams(str);
            if (parseParams != null) {
                String str2 = parseParams.get("fr");
                String str3 = parseParams.get("task_type");
                // All four conditions are required: fr is "readingplan", task_type is "1", and
                // both activity_id and task_id are non-empty.
                if ("readingplan".equals(str2) && "1".equals(str3)) {
                    String str4 = parseParams.get("activity_id");
                    String str5 = parseParams.get("task_id");
                    if (!TextUtils.isEmpty(str4) && !TextUtils.isEmpty(str5)) {
                        doReadingPlanTask(context, str4, str5);
                    }
                }
            }
            return str;
        }
        return str;
    }

    /**
     * Runs silently with no loading indicator and no toast. It fires again each time the same URL
     * is routed.
     */
    private void doReadingPlanTask(Context context, String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{context, str, str2}, this, changeQuickRedirect, false, 23986, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            ReadingPlanTaskRequest readingPlanTaskRequest = new ReadingPlanTaskRequest(context, str, str2);
            readingPlanTaskRequest.setShowLoading(false);
            readingPlanTaskRequest.setShowToast(false);
            readingPlanTaskRequest.asyncJsonRequest(null);
        }
    }
}
