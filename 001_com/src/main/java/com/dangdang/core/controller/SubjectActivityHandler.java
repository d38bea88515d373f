/*
 * Route that logs the navigation event and turns the value after the url's first '=' into a page
 * path of the form subject_activity_<id>, stored under "path_name". When that value is missing or
 * empty, it returns null without calling markIntentOnly.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SubjectActivityHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final PagerTransferAction transferAction;
    final String sourceKey;

    SubjectActivityHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri, Context context, String sourceKey) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
        this.context = context;
        this.sourceKey = sourceKey;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        String[] actions;
        // When a Robust patch loaded into changeQuickRedirect handles this method, the patch's
        // Bundle is returned instead.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23663, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // This log call passes pageName but not pageCode.
        DebugLog.logEventDetailed(this.context, actionType, 6691, this.sourceKey, location, 0, pageName);
        actions = this.url.split("=");
        String iActivityId = "";
        // Example: "x?id=12" gives path_name "subject_activity_12". "x?id=" or a url without '='
        // leaves the id empty and returns null. Only the second piece is used, so "a=1=2" gives
        // "1".
        if (actions.length > 1) {
            iActivityId = actions[1];
        }
        if (TextUtils.isEmpty(iActivityId)) {
            return null;
        }
        Bundle extras = new Bundle();
        extras.putString("path_name", "subject_activity_" + String.valueOf(iActivityId));
        return extras;
    }
}
