/*
 * Route that opens a product list from a URL made of key=value pairs. createExtras only logs, or
 * calls markIntentOnly() when the URL has no "=". start does the navigation itself. It splits the
 * URL, takes the values of the first two pairs after "://" as args, adds the source page id and id
 * from a NormalActivity context, and starts BaseProductListActivity in the app's own package. A
 * URL with "=" but no "&" is logged and handed to super.start().
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class BangProductListAction extends Route {
    public static ChangeQuickRedirect changeRedirect;
    final PagerTransferAction action;
    final Context context;
    final String param;

    BangProductListAction(PagerTransferAction action, Context context, String url, Context context2, String param) {
        super(context, url);
        this.action = action;
        this.context = context2;
        this.param = param;
    }

    /**
     * With no "=" in the URL this calls markIntentOnly() and returns null; otherwise it logs event
     * 4063 with param, pos and other. No extras are built on either path, because start assembles
     * its own Intent.
     */
    @Override
    public final Bundle createExtras(String other, String pos, int pageID, String subjectId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other, pos, pageID, subjectId}, this, changeRedirect, false, 23916, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        if (!this.url.contains("=")) {
            markIntentOnly();
            return null;
        }
        DebugLog.logEventDetailed(this.context, pageID, 4063, this.param, subjectId, 0, other, pos);
        return null;
    }

    @Override
    public final void start() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23917, new Class[0], void.class).isSupported) {
            return;
        }
        // Without "=" this method does nothing: it neither starts an activity nor calls
        // super.start().
        if (this.url.contains("=")) {
            Intent intent = new Intent();
            String[] s = this.url.split("&");
            ArrayList<String> str = new ArrayList<>();
            // Only a URL with at least one "&" is navigated directly, and here the activity starts
            // even if no args were found. With "=" but no "&", control drops to the log and
            // super.start() at the end.
            if (s.length > 1) {
                s = this.url.split("://");
                if (s.length > 1) {
                    s = s[1].split("&");
                    if (s.length > 1 && s[0].split("=").length > 1 && s[1].split("=").length > 1) {
                        // Each of the first two segments needs a value after "=". Otherwise
                        // the args list stays empty.
                        String bangid = s[0].split("=")[1];
                        String topic_id = s[1].split("=")[1];
                        str.add(bangid);
                        str.add(topic_id);
                        DebugLog.logEvent(this.context, getPageId(), 5127, "sub_bang://bangid=" + topic_id, getSubjectId(), 0, "");
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("args", str);
                // Source page id and id come from the calling NormalActivity; a page id of -1 and
                // a null or empty id are left out of the extras.
                if (this.context instanceof NormalActivity) {
                    int sourcepageid = ((NormalActivity) this.context).getPageID();
                    if (sourcepageid != -1) {
                        bundle.putInt("sourcepageid", sourcepageid);
                    }
                    String sourceid = ((NormalActivity) this.context).getCurrentId();
                    if (sourceid != null && !"".equals(sourceid)) {
                        bundle.putString("sourceid", sourceid);
                    }
                }
                intent.putExtras(bundle);
                // The target class is named relative to the app's own package name.
                intent.setClassName(this.context, this.context.getPackageName() + ".activities.BaseProductListActivity");
                this.context.startActivity(intent);
                if (this.context instanceof NormalActivity) {
                    DebugLog.logEvent(this.context, getPageId(), 5127, this.param, getSubjectId(), 0, "");
                    return;
                }
                return;
            }
            DebugLog.logEvent(this.context, getPageId(), 4063, this.param, getSubjectId(), 0, "");
            super.start();
        }
    }
}
