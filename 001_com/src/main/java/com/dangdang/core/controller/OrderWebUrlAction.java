/*
 * Route that needs login and builds a web URL for its target. createExtras logs event 4044, then
 * builds the URL from the order base, tab=0, an isinstallreader flag and common params. It returns
 * that URL with the raw action URL stored under both "action_webview" and "action".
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

public final class OrderWebUrlAction extends Route {
    public static ChangeQuickRedirect changeRedirect;
    final PagerTransferAction action;
    final Context context;
    final String param;

    OrderWebUrlAction(PagerTransferAction action, Context context, String url, Context context2, String param) {
        super(context, url);
        this.action = action;
        this.context = context2;
        this.param = param;
    }

    @Override
    public final Bundle createExtras(String other, String pos, int pageID, String subjectId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other, pos, pageID, subjectId}, this, changeRedirect, false, 23908, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle mBundle = new Bundle();
        // The initial capacity of 288 only sizes the buffer; it grows past that as needed.
        StringBuffer buf = new StringBuffer(288);
        DebugLog.logEventDetailed(this.context, pageID, 4044, this.param, subjectId, 0, other, pos);
        // A configured URL from AppSwitches.getUrlOrder() wins; only when it is empty is the host
        // plus "/mdd/vueorder" used.
        if (CommonUtils.isEmptyString(AppSwitches.getUrlOrder())) {
            buf = UrlBuilder.appendHost(buf, "/mdd/vueorder", this.context);
        } else {
            buf.append(AppSwitches.getUrlOrder());
        }
        buf.append("/index?");
        buf = UrlBuilder.appendParam(buf, "tab=0", true);
        StringBuilder stringBuilder = new StringBuilder();
        String str = "isinstallreader=";
        stringBuilder.append(str);
        str = "com.dangdang.reader";
        // isinstallreader is 1 when the named package is installed on the device, else 0; an
        // installed app gives "isinstallreader=1".
        stringBuilder.append(CommonUtils.isAppInstalled(this.context, str) ? "1" : "0");
        buf = UrlBuilder.appendParam(buf, stringBuilder.toString());
        // Common params are appended last, after tab and isinstallreader.
        mBundle.putString("url", UrlBuilder.appendCommonParams(buf, this.context).toString());
        mBundle.putString("action_webview", this.url);
        mBundle.putString("action", this.url);
        return mBundle;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
