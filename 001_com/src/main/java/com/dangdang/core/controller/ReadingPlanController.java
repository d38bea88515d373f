/*
 * Extracts plan_id and activity_id from the query of actionUrl into extras for a reading-plan
 * style route, with no logging and Route's default login rule. A Robust patch via redirect can
 * return its own Bundle first. Without parse output the extras are null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class ReadingPlanController extends Route {

    /**
     * Robust hook; a supported patch short-circuits createExtras.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    final String actionUrl;

    ReadingPlanController(PagerTransferAction action, Context context, String url, String actionUrl) {
        super(context, url);
        this.action = action;
        this.actionUrl = actionUrl;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        Class<?>[] paramTypes = {String.class, String.class, int.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{fromPage, fromId, logLevel, logTag}, this, redirect, false, 23899,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Requires a HashMap result for the casts that follow.
        Object map = UrlUtils.parseParams(actionUrl);
        if (map != null) {
            Bundle bundle = new Bundle();
            bundle.putString("plan_id", (String) ((HashMap) map).get("plan_id"));
            // activity_id is renamed, e.g. ?plan_id=2&activity_id=6 yields plan_id "2" and
            // reading_plan_act_id "6".
            bundle.putString("reading_plan_act_id", (String) ((HashMap) map).get("activity_id"));
            return bundle;
        }
        return null;
    }
}
