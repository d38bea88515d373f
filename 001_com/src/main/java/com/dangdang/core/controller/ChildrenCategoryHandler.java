/*
 * Route that logs the navigation event and builds filter extras from the url: it seeds a Bundle
 * with isChildren = 1 and passes it to UrlUtils.fillFilterBundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ChildrenCategoryHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final PagerTransferAction transferAction;
    final String sourceKey;

    ChildrenCategoryHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri, Context context, String sourceKey) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
        this.context = context;
        this.sourceKey = sourceKey;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        // When a Robust patch loaded into changeQuickRedirect handles this method, its result
        // replaces the logging and filter parsing below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23666, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, actionType, 6546, this.sourceKey, location, 0, pageName, pageCode);
        Bundle extras = new Bundle();
        // The flag is put before fillFilterBundle runs, so that method starts from a Bundle
        // already marked. Whatever fillFilterBundle returns is returned directly, not the local
        // Bundle.
        extras.putInt("isChildren", 1);
        return UrlUtils.fillFilterBundle(this.url, extras);
    }
}
