/*
 * Logs event 4200 under the page url with its isold marker removed, passing both params and extra,
 * then delegates bundle building to SchemeUrlUtils.buildShopBundle using the action's url.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LegacyUrlTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final Context context;
    final String pageUrl;
    final PagerTransferAction transferAction;

    LegacyUrlTransferAction(PagerTransferAction pagerTransferAction, Context context, String url, String url2, Context context2) {
        super(context, url);
        transferAction = pagerTransferAction;
        pageUrl = url2;
        this.context = context2;
    }

    @Override
    public final Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        Object[] objArr = { params, extra, pageId, subjectId };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28121, new Class[] {
				String.class, String.class, Integer.TYPE, String.class
		}, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        String pageName = pageUrl.replace("&isold=true", "");
        AppLogger.logEvent(context, pageId, 4200, pageName, subjectId, 0, params, extra);
        // Built from url, not pageUrl, so the cleaned name affects only the log entry.
        return SchemeUrlUtils.buildShopBundle(context, url, params, extra, pageId, subjectId);
    }
}
