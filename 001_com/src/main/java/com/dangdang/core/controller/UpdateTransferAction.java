/*
 * Handles the update link by either telling the user there is nothing to update or broadcasting an
 * update request within the app, then logging and finishing; buildBundle never returns a bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UpdateTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final Context context;
    final String pageName;
    final PagerTransferAction transferAction;

    UpdateTransferAction(PagerTransferAction pagerTransferAction, Context context, String url, Context context2, String pageName) {
        super(context, url);
        transferAction = pagerTransferAction;
        this.context = context2;
        this.pageName = pageName;
    }

    @Override
    public final Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
		
        Object[] objArr = { params, extra, pageId, subjectId };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28109, new Class[] {
				String.class, String.class, Integer.TYPE, String.class
		}, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // apkUpdateUrl is a static field; when it is null or empty, only a toast saying the app is
        // already the latest version is shown.
        if (TextUtils.isEmpty(StringUtils.apkUpdateUrl)) {
            ToastManager.with(context).show("当前已是最新版本！");
        } else {
            Intent updateIntent = new Intent();
            updateIntent.setAction("dangdang.intent.apkUpdate.receiver");
            // setPackage limits delivery of the broadcast to receivers in this app's own package.
            updateIntent.setPackage(context.getPackageName());
            context.sendBroadcast(updateIntent);
        }
        // Logged in both branches, after the toast or the broadcast, with params and extra.
        AppLogger.logEvent(context, pageId, 4075, pageName, subjectId, 0, params, extra);
        // Always finishes with null, so no page is opened by this action.
        markFinished();
        return null;
    }
}
