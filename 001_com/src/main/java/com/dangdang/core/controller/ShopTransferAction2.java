/*
 * Extracts a shop id from the text after the first "=" of the url and returns it under "shop_id";
 * a missing or empty id marks the action finished and returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopTransferAction2 extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final Context context;
    final String pageName;
    final PagerTransferAction transferAction;

    ShopTransferAction2(PagerTransferAction pagerTransferAction, Context context, String url, Context context2, String pageName) {
        super(context, url);
        transferAction = pagerTransferAction;
        this.context = context2;
        this.pageName = pageName;
    }

    @Override
    public final Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        Object[] objArr = { params, extra, pageId, subjectId };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28120, new Class[] {
				String.class, String.class, Integer.TYPE, String.class
		}, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Logging happens before any check, so invalid links are logged too.
        AppLogger.logEvent(context, pageId, 9002, pageName, subjectId, 0, params);
        String[] shopParams = url.split("=");
        if (shopParams.length < 2) {
            markFinished();
            return null;
        }
        String shopId = shopParams[1];
        if (TextUtils.isEmpty(shopId)) {
            markFinished();
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        return bundle;
    }
}
