/*
 * Builds the launch extras for a comment page tagged with template "1". It first runs a hot-patch
 * check and logs the event. It then parses the stored query, requires a non-empty pid, and copies
 * pid plus an optional numeric tab and comment tab into a Bundle. The first context and the url go
 * to Route, while the second context and the query are kept for logging and parsing. A null result
 * means the query could not be parsed or carried no pid.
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

public final class CommentTemplate1Controller extends Route {
    public static ChangeQuickRedirect patchRedirect;

    final Context context;

    final String query;

    CommentTemplate1Controller(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String query) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = context2;
        this.query = query;
    }

    @Override
    public final Bundle createExtras(final String actionType, final String fromIFID, final int key, final String fromAndToActivityID) {
        // When a hot patch is installed for this method, PatchProxy reports it as supported and
        // the patched Bundle is returned without running the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionType, fromIFID, key, fromAndToActivityID}, this, CommentTemplate1Controller.patchRedirect, false, 23806, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, key, 4201, this.query, fromAndToActivityID, 0, actionType, fromIFID);
        // parseParams can return null; that case and an empty pid both give a null Bundle rather
        // than an empty one.
        final Map<String, String> params = UrlUtils.parseParams(this.query);
        Bundle bundle;
        if (params == null) {
            bundle = null;
        } else {
            final String pid = params.get("pid");
            final String tab = params.get("tab");
            final String commentTab = params.get("commenttab");
            bundle = null;
            if (!TextUtils.isEmpty(pid)) {
                final Bundle extras = new Bundle();
                extras.putString("PID", pid);
                if (!TextUtils.isEmpty(tab)) {
                    // A non-numeric tab such as "abc" is swallowed so the page still opens with
                    // PID set; "2" becomes int 2.
                    try {
                        extras.putInt("tab", (int)Integer.valueOf(tab));
                    } catch (NumberFormatException e) {
                        // not an integer; leave the tab unset
                    }
                }
                if (!TextUtils.isEmpty(commentTab)) {
                    try {
                        extras.putInt("commentTab", (int)Integer.valueOf(commentTab));
                    } catch (NumberFormatException e) {
                        // not an integer; leave the comment tab unset
                    }
                }
                extras.putString("template", "1");
                // Only key 1407 adds show_task_time; for any other key it is absent, so a reader
                // gets the Bundle default of false.
                if (key == 1407) {
                    extras.putBoolean("show_task_time", true);
                }
                bundle = extras;
            }
        }
        return bundle;
    }

    /**
     * Set once in the constructor; not read inside this class.
     */
    final PagerTransferAction transferAction;
}
