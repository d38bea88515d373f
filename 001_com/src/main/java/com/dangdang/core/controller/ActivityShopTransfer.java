/*
 * Parses the query parameters of hostUrl and copies activity_id, shop_id and show_type into a
 * Bundle of extras for the next page, then logs the event against hostContext. When the Robust
 * patch redirect supports createExtras, its Bundle is returned instead and none of this runs.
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

public final class ActivityShopTransfer extends Route {
    ActivityShopTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, String hostUrl, Context hostContext) {
        super(context, sourceUrl);
        this.transferAction = transferAction;
        this.hostUrl = hostUrl;
        this.hostContext = hostContext;
    }
    /**
     * Static, so one Robust redirect is shared by every instance of this transfer and is checked
     * before the method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;
        /**
     * 返回该Transfer对应的跳转信息
     */
    @Override
    public final Bundle createExtras(String logReferer, String logId, int sessionId, String exception) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23809, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        Bundle bundle = new Bundle();
        Map<String, String> p = UrlUtils.parseParams(hostUrl);
        String activityId = p.get("activity_id");
        String shopId = p.get("shop_id");
        bundle.putString("activity_id", activityId);
        bundle.putString("shop_id", shopId);
        // The URL key show_type is stored under the camel-case key showType, while activity_id and
        // shop_id keep their names. A key absent from the map puts null into the Bundle.
        bundle.putString("showType", p.get("show_type"));
        // Logging runs after the Bundle is filled, and uses hostContext and hostUrl rather than
        // the context and URL given to Route.
        DebugLog.logEventDetailed(hostContext, sessionId, 5005, hostUrl, exception, 0, logReferer, logId);
        return bundle;
    }

     final String hostUrl;
 final Context hostContext;

    final PagerTransferAction transferAction;
}
