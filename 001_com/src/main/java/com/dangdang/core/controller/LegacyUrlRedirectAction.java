/*
 * Logs a visit under the page url with its isold marker removed, then builds the target bundle
 * from the action's url through SchemeUrlUtils.buildShopBundle, so the logged page name and the
 * navigated url can differ.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Like the legacy url action, but logs event 6934 and leaves extra out of the log.
 */
public final class LegacyUrlRedirectAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final Context context;
    final String pageUrl;
    final PagerTransferAction transferAction;

    LegacyUrlRedirectAction(PagerTransferAction pagerTransferAction, Context context, String url, String url2, Context context2) {
        super(context, url);
        transferAction = pagerTransferAction;
        pageUrl = url2;
        this.context = context2;
    }

    @Override
    public final Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        Object[] objArr = { params, extra, pageId, subjectId };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28122, new Class[] {
				String.class, String.class, Integer.TYPE, String.class
		}, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        String pageName = pageUrl.replace("&isold=true", "");
        AppLogger.logEvent(context, pageId, 6934, pageName, subjectId, 0, params);
        // The bundle comes from url, not pageUrl, and extra still reaches buildShopBundle.
        return SchemeUrlUtils.buildShopBundle(context, url, params, extra, pageId, subjectId);
    }
}
