/*
 * Passes the tab parameter of hostUrl on as the tab extra and marks the route as requiring login.
 * createExtras logs the event against the stored context, parses hostUrl, and returns null only
 * when that parse gives no map. A supporting Robust patch's Bundle is returned instead.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class TabTransfer extends Route {
    TabTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, Context context2, String hostUrl) {
        super(context, sourceUrl);
        this.transferAction = transferAction;
        this.context = context2;
        this.hostUrl = hostUrl;
    }
    public static ChangeQuickRedirect patchRedirect;
        /**
     * 返回该Transfer对应的跳转信息
     */
    @Override
    public final Bundle createExtras(String logReferer, String logId, int sessionId, String exception) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23811, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, sessionId, 7003, this.hostUrl, exception, 0, logReferer, logId);
        Map<String, String> map = UrlUtils.parseParams(this.hostUrl);
        if (map != null) {
            Bundle bundle = new Bundle();
            // No emptiness check is made, so a missing tab key stores null under tab.
            bundle.putString("tab", map.get("tab"));
            return bundle;
        }
        return null;
    }

    /**
     * Fixed at true, matching OrderTabTransfer.
     */
    @Override
    final public boolean requiresLogin() {
        return true;
    }

    final PagerTransferAction transferAction;
 final String hostUrl;
 final Context context;
}
