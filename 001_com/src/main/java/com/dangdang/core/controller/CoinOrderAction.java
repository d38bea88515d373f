package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CoinOrderAction extends Route {

    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;

    CoinOrderAction(PagerTransferAction transferAction, Context context, String url) {
        super(context, url);
        this.transferAction = transferAction;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }

    @Override
    public final Bundle createExtras(String loc_address, String readerIdV, int pageId, String trackId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loc_address, readerIdV, pageId, trackId}, this, patchRedirect, false, 23679, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // A url with no "//" cannot carry the type part, so the route is marked intent-only and
        // returns null.
        if (!this.url.contains("//")) {
            this.markIntentOnly();
            return null;
        }
        // map the order type name to its status code
        String status = this.url.replace("coinorder://type=", "");
        status = status.equals("all") ? "0" : status.equals("processing") ? "1" : status.equals("wait") ? "2" : status.equals("publish") ? "3" : status.equals("winner") ? "4" : status;

        Bundle args = new Bundle();
        args.putString("status", status);
        DebugLog.debug("startCoin", this.url);
        return args;
    }
}
