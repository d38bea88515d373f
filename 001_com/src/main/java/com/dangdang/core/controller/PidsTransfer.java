package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * Copies the pids parameter of hostUrl into the extras after logging the event against the stored
 * context. Unlike PidTransfer, it reads hostUrl and keeps whatever value is there, with no
 * emptiness check. When a Robust patch supports the call, its result is returned in place of this
 * one.
 */
public final class PidsTransfer extends Route {
    PidsTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, Context context2, String hostUrl) {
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23825, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        // The log is written before parsing, so it is recorded whatever hostUrl contains.
        DebugLog.logEventDetailed(this.context, sessionId, 7406, this.hostUrl, exception, 0, logReferer, logId);
        Map<String, String> map = UrlUtils.parseParams(this.hostUrl);
        Bundle bundle = new Bundle();
        // A missing pids key stores null under pids, and the Bundle is still returned rather than
        // null.
        bundle.putString("pids", map.get("pids"));
        return bundle;
    }
     final PagerTransferAction transferAction;
     final Context context;
     final String hostUrl;
}
