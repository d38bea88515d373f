/*
 * Route that needs a logged-in user and passes the applyid query value of its URL on as an extra.
 * createExtras logs the click, parses this.url and builds the extras, and requiresLogin reports
 * that login is required.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ApplyIdAction extends Route {
    public static ChangeQuickRedirect changeRedirect;
    final PagerTransferAction action;
    final Context context;

    ApplyIdAction(PagerTransferAction action, Context context, String url, Context context2) {
        super(context, url);
        this.action = action;
        this.context = context2;
    }

    @Override
    public final Bundle createExtras(String other, String pos, int pageID, String subjectId) {
        // Robust hot-patch hook: when a patch for method 23902 is loaded, its result replaces the
        // body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other, pos, pageID, subjectId}, this, changeRedirect, false, 23902, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEvent(this.context, pageID, 8050, other);
        Map<String, String> params = UrlUtils.parseParams(this.url);
        // A null map from parseParams yields null extras, not an empty Bundle.
        if (params == null) {
            return null;
        }
        // A URL without an applyid key stores null under "applyId".
        String applyId = params.get("applyid");
        Bundle bundle = new Bundle();
        bundle.putString("applyId", applyId);
        return bundle;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
