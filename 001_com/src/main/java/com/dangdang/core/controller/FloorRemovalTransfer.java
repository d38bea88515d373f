package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Records the event against the stored context using a cleaned referer and passes no extras on.
 * createExtras returns null unless a Robust patch supplies a Bundle.
 */
public final class FloorRemovalTransfer extends Route {
    FloorRemovalTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, Context context2, String hostUrl) {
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23810, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        // Strips every #floor=null fragment from the referer before logging; for example,
        // page#floor=null becomes page. logReferer must be non-null, because replace is called on
        // it directly.
        String url = logReferer.replace("#floor=null", "");
        // The cleaned string replaces logReferer in the log call; the other arguments are passed
        // as received.
        DebugLog.logEventDetailed(this.context, sessionId, 7004, this.hostUrl, exception, 0, url, logId);
        return null;
    }
    
 final String hostUrl;
 final Context context;
    final PagerTransferAction transferAction;
}
