/*
 * Builds the same comment-page extras as the template-1 controller but tags them with template
 * "2". After the patch check and the event log, it parses the query, needs a non-empty pid, and
 * adds numeric tab and comment tab values when present. Early returns give null for an unparsable
 * query or a missing pid.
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

public final class CommentTemplate2Controller extends Route {
    public static ChangeQuickRedirect patchRedirect;

    final Context context;

    final String query;

    CommentTemplate2Controller(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String query) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = context2;
        this.query = query;

    }

    @Override
    public final Bundle createExtras(String actionType, String fromIFID, int key, String fromAndToActivityID) {
        // An installed hot patch supplies the Bundle and skips parsing and logging.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionType, fromIFID, Integer.valueOf(key), fromAndToActivityID}, this, patchRedirect, false, 23807, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(context, key, 4201, query, fromAndToActivityID, 0, actionType, fromIFID);

        Map params = UrlUtils.parseParams(query);
        if (params == null)
            return null;
        String pid = (String) params.get("pid");
        String tab = (String) params.get("tab");
        String commentTab = (String) params.get("commenttab");

        if (TextUtils.isEmpty(pid)) {
            return null;
        }
        Bundle extra = new Bundle();
        extra.putString("PID", pid);
        if (!(TextUtils.isEmpty(tab)))
            extra.putInt("tab", Integer.valueOf(tab));
        if (!(TextUtils.isEmpty(commentTab))) {
            extra.putInt("commentTab", Integer.valueOf(commentTab));
        }
        extra.putString("template", "2");

        // Only key 1407 adds show_task_time; other keys leave it absent.
        if (key == 1407) {
            extra.putBoolean("show_task_time", true);
        }
        return extra;
    }

    final PagerTransferAction transferAction;
}
