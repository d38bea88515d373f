/*
 * Builds product extras from the route url rather than the stored query. PID is required, and tab
 * and comment tab are added as integers when present. The Bundle is also written to the bundle
 * field inherited from Route, so it stays reachable through this route after the call. Logging
 * happens only when a PID is found, after the extras are filled.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PidBundleController extends Route {
    public static ChangeQuickRedirect patchRedirect;

    PidBundleController(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String query) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = context2;
        this.query = query;
    }

    @Override
    public final Bundle createExtras(final String actionType, final String fromIFID, final int key, final String fromAndToActivityID) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionType, fromIFID, key, fromAndToActivityID}, this, PidBundleController.patchRedirect, false, 23798, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // This local null is the default result; this.bundle below refers to the inherited field,
        // not this local.
        final Bundle bundle = null;
        // Parses this.url, so pid must appear in the url given to Route; the query is only passed
        // to the log call.
        final Map<String, String> params = UrlUtils.parseParams(this.url);
        Bundle extras = bundle;
        if (params != null) {
            final String pid = params.get("pid");
            final String tab = params.get("tab");
            final String commentTab = params.get("commenttab");
            extras = bundle;
            if (!TextUtils.isEmpty(pid)) {
                // Assigning the inherited field ties the returned Bundle to this instance. A later
                // call with a pid replaces it, while a call without one returns null and leaves
                // the earlier field value in place.
                this.bundle = new Bundle();
                extras = this.bundle;
                extras.putString("PID", pid);
                if (!TextUtils.isEmpty(tab)) {
                    // For example, tab=2 stores int 2 under "tab".
                    extras.putInt("tab", (int)Integer.valueOf(tab));
                }
                if (!TextUtils.isEmpty(commentTab)) {
                    extras.putInt("commentTab", (int)Integer.valueOf(commentTab));
                }
                // An empty or missing pid skips this log as well as the extras.
                DebugLog.logEventDetailed(this.context, key, 4201, this.query, fromAndToActivityID, 0, actionType, fromIFID);
            }
        }
        return extras;
    }

    final PagerTransferAction transferAction;

    final Context context;

    final String query;
}
