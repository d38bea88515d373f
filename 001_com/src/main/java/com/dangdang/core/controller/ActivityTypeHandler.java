/*
 * Route that logs the navigation event, lets UrlUtils.parseShopBundle turn the url and page
 * arguments into shop extras, and tags any non-null result with activitytype 3.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActivityTypeHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final PagerTransferAction transferAction;
    final String sourceKey;

    ActivityTypeHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri, Context context, String sourceKey) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
        this.context = context;
        this.sourceKey = sourceKey;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        Bundle sBundle = null;
        // When a Robust patch loaded into changeQuickRedirect handles this method, its Bundle is
        // returned and parseShopBundle is never called.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23673, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, actionType, 4200, this.sourceKey, location, 0, pageName, pageCode);
        // parseShopBundle receives the same page name, page code, action type and location that
        // were just logged. If it returns null, sBundle stays null, so null is returned without
        // any activitytype being added.
        Bundle result = UrlUtils.parseShopBundle(this.context, this.url, pageName, pageCode, actionType, location);
        if (result != null) {
            result.putInt("activitytype", 3);
            sBundle = result;
        }
        return sBundle;
    }
}
