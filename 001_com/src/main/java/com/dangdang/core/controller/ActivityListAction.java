/*
 * Produces the extras that open the activity list web page. The query is only logged, never
 * parsed. The URL is a fixed /activityList path plus the shared parameters, returned with the
 * inherited url and a show-title flag.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActivityListAction extends Route {
    final PagerTransferAction action;
    /**
     * Context used for logging and for the common parameters; the first constructor context is
     * passed only to the superclass.
     */
    final Context context;
    final String query;
    public static ChangeQuickRedirect changeQuickRedirect;

    ActivityListAction(PagerTransferAction action,Context context,String largeUrl,  Context context2, String query) {
        super(context,largeUrl);
        this.action=action;
        this.context = context2;
        this.query = query;
    }
    @Override
    public final Bundle createExtras(String type, String typeId, int pageId, String destUrl) {
        // A supporting patch replaces the whole body. pageId is boxed with Integer.valueOf for the
        // argument array, while Integer.TYPE still declares it as an int.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { type, typeId, Integer.valueOf(pageId), destUrl }, this, changeQuickRedirect, false, 23726, new Class[] { String.class, String.class, Integer.TYPE, String.class }, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle)localPatchProxyResult.result;
        }
        DebugLog.logEventDetailed(context,pageId,7006,query,destUrl,0,type,typeId);
        // Unlike the info route, no part of the query enters the URL, so every call with the same
        // context builds the same address.
        StringBuffer url = new StringBuffer(288).append("http://" + CommonUtils.getEmptyString()+"/activityList?");// 拼接规则
        url = UrlBuilder.appendCommonParams(url, context, false);// 拼接基本参数
        Bundle bundle = new Bundle();
        bundle.putString("url", url.toString());
        // The built address goes under "url" and the inherited url field under "action_webview".
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }
}
