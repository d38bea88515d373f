/*
 * Route that logs the navigation event with its stored source key and hands the whole route url
 * on, unchanged, in a fresh Bundle under the key "action". The call arguments are used only for
 * logging and never change the extras.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActionPassThroughHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final PagerTransferAction transferAction;
    final String sourceKey;

    ActionPassThroughHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri, Context context, String sourceKey) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
        this.context = context;
        this.sourceKey = sourceKey;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        // When a Robust patch loaded into changeQuickRedirect handles this method, its result is
        // returned and neither the logging nor the Bundle below runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23661, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, actionType, 6693, this.sourceKey, location, 0, pageName, pageCode);
        Bundle extras = new Bundle();
        // The url is copied as is, with no splitting or decoding, so the receiving page gets
        // exactly the string this route was built with.
        extras.putString("action", this.url);
        return extras;
    }
}
