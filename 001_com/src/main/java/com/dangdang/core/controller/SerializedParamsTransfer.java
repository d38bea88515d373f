/*
 * Logs the event for hostUrl, then passes the inherited url's query parameters, without action,
 * onward as a single serializable map under params. createExtras returns null when the parameters
 * can't be parsed, and a supporting Robust patch result is used first. The Copy, Refresh and Retry
 * transfers share this body and event code, differing only in the patch method number.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Map;

public final class SerializedParamsTransfer extends Route {
    SerializedParamsTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, Context context2, String hostUrl) {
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23813, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, sessionId, 7021, this.hostUrl, exception, 0, logReferer, logId);
        Map<String, String> map = UrlUtils.parseParams(this.url);
        if (map != null) {
            // The action key is left out of params; a map holding action and id ends up with id
            // alone.
            if (map.containsKey("action")) {
                map.remove("action");
            }
            Bundle bundle = new Bundle();
            // Requires a Serializable map from parseParams, or a ClassCastException follows. The
            // trimmed map is stored directly.
            bundle.putSerializable("params", (Serializable) map);
            return bundle;
        }
        return null;
    }
     final PagerTransferAction transferAction;
     final String hostUrl;
 final Context context;
}
