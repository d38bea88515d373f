/*
 * Logs the event for hostUrl, parses the inherited url and returns all of its parameters except
 * action as one serializable map under params. A null parse result makes createExtras return null,
 * and a supporting Robust patch result takes priority. The body is the same as the Copy, Refresh
 * and plain serialized transfers and uses the same event code.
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

public final class SerializedParamsRetryTransfer extends Route {
    SerializedParamsRetryTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, Context context2, String hostUrl) {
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23815, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, sessionId, 7021, this.hostUrl, exception, 0, logReferer, logId);
        Map<String, String> map = UrlUtils.parseParams(this.url);
        if (map != null) {
            // Removes action so the receiving page does not see it in params; a map of action and
            // id keeps only id.
            if (map.containsKey("action")) {
                map.remove("action");
            }
            Bundle bundle = new Bundle();
            // parseParams must return a Serializable map for this cast to succeed. The map, with
            // action already removed, is stored as is.
            bundle.putSerializable("params", (Serializable) map);
            return bundle;
        }
        return null;
    }
       final PagerTransferAction transferAction;
         final String hostUrl;
     final Context context;
}
