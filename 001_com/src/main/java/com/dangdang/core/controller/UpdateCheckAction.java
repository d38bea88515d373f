/*
 * Route that either shows a toast or sends a broadcast with a fixed action instead of returning
 * extras. createExtras picks the branch by whether CommonUtils.appVersion is empty. It then logs
 * event 4075 and calls markIntentOnly().
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UpdateCheckAction extends Route {
    public static ChangeQuickRedirect changeRedirect;
    final PagerTransferAction action;
    final Context context;
    final String param;

    UpdateCheckAction(PagerTransferAction action, Context context, String url, Context context2, String param) {
        super(context, url);
        this.action = action;
        this.context = context2;
        this.param = param;
    }

    @Override
    public final Bundle createExtras(String other, String pos, int pageID, String subjectId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other, pos, pageID, subjectId}, this, changeRedirect, false, 23914, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // An empty or null appVersion gets only the toast; any non-empty value sends the
        // broadcast, and no version comparison happens here.
        if (TextUtils.isEmpty(CommonUtils.appVersion)) {
            ToastManager.getInstance(this.context).showText("\u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248\u672c\uff01");
        } else {
            Intent intent = new Intent();
            intent.setAction("dangdang.intent.apkUpdate.receiver");
            // setPackage limits delivery to receivers inside this app's own package.
            intent.setPackage(this.context.getPackageName());
            this.context.sendBroadcast(intent);
        }
        DebugLog.logEventDetailed(this.context, pageID, 4075, this.param, subjectId, 0, other, pos);
        // markIntentOnly() runs on both branches, after the logging, and null is returned.
        markIntentOnly();
        return null;
    }
}
