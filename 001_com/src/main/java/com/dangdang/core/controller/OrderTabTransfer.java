/*
 * Builds the order page address for a tab view and marks the route as requiring login.
 * createExtras logs the event, takes the base from AppSwitches.getUrlOrder or falls back to
 * UrlBuilder.appendHost with /mdd/vueorder, then appends /index?, tab=4, an install flag and the
 * common parameters. The finished address goes under url, and the route's inherited url goes under
 * both action_webview and action. A supporting Robust patch replaces the Bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class OrderTabTransfer extends Route {

    OrderTabTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, Context context2, String hostUrl) {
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23816, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, sessionId, 4406, this.hostUrl, exception, 0, logReferer, logId);
        Bundle bundle = new Bundle();
        StringBuffer buffer = new StringBuffer(96 * 3);
        // An empty switch value falls back to the built-in path. Otherwise the configured base is
        // used exactly as given, and /index? is appended in both cases.
        if ( CommonUtils.isEmptyString(AppSwitches.getUrlOrder())) {
            buffer = UrlBuilder.appendHost(buffer, "/mdd/vueorder", this.context);
        }else {
            buffer.append(AppSwitches.getUrlOrder());
        }
        buffer.append("/index?");
        // Here the tab parameter is added with appendParam's boolean flag set to true, while the
        // install flag below uses the two-argument form.
        buffer = UrlBuilder.appendParam(buffer, "tab=4", true);
        // Reports 1 when CommonUtils.isAppInstalled finds the named package on the device and 0
        // otherwise, for example isinstallreader=0.
        String isInstallReader = "isinstallreader=" + (CommonUtils.isAppInstalled(context, "com.dangdang.reader") ? "1" : "0");
        buffer = UrlBuilder.appendParam(buffer, isInstallReader);


        // Common parameters are added last, after the tab and install flag.
        buffer = UrlBuilder.appendCommonParams(buffer, this.context);
        bundle.putString("url", buffer.toString());
        // Both keys carry the inherited url, not the address built above.
        bundle.putString("action_webview", this.url);
        bundle.putString("action", this.url);
        return bundle;
    }

    final PagerTransferAction transferAction;
    final String hostUrl;
    final Context context;

    /**
     * Fixed at true for this transfer, as in TabTransfer.
     */
    @Override
    final public boolean requiresLogin() {
        return true;
    }
}
