package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Only logs: createExtras records the event for hostUrl against the second context and returns
 * null, so this route carries no extras. The Robust redirect is checked first, and its Bundle is
 * returned when it supports the call.
 */
public final class LogOnlyTransfer extends Route {
    LogOnlyTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, Context context2, String hostUrl) {
        super(context, sourceUrl);
        this.transferAction = transferAction;
        this.context = context2;
        this.hostUrl = hostUrl;
    }
        /**
         * Static, so one redirect covers all instances of this transfer.
         */
        public static ChangeQuickRedirect patchRedirect;
        /**
     * 返回该Transfer对应的跳转信息
     */
    @Override
    public final Bundle createExtras(String logReferer, String logId, int sessionId, String exception) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23819, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        // The referer is logged unchanged, and hostUrl is neither parsed nor turned into extras.
        DebugLog.logEventDetailed(this.context, sessionId, 7131, this.hostUrl, exception, 0, logReferer, logId);
        return null;
    }

    final PagerTransferAction transferAction;
final String hostUrl;
 final Context context;
}
