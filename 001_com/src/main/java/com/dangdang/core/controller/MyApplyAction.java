/*
 * A login-gated route to the my-apply web page. createExtras logs the event with typeId and builds
 * a fixed /myApply URL plus the shared parameters. It returns that URL with the inherited url and
 * a show-title flag.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MyApplyAction extends Route {

    final PagerTransferAction action;

    final Context context;

    final String query;
    public static ChangeQuickRedirect changeQuickRedirect;



    MyApplyAction(PagerTransferAction action,Context context,String largeUrl,  Context context2, String query) {
        super(context,largeUrl);
        this.action=action;
        this.context = context2;
        this.query = query;
    }


    @Override
    public final Bundle createExtras(String type, String typeId, int pageId, String destUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type,typeId, pageId, destUrl}, this, changeQuickRedirect, false, 23728, new Class[]{String.class,String.class,int.class,String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Both the query and the destination go to the log, but the query adds nothing to the URL.
        DebugLog.logEventDetailed(context,pageId,7008,query,destUrl,0,type,typeId);
        StringBuffer url = new StringBuffer(288);
        url.append("http://" + CommonUtils.getEmptyString()+"/myApply?");// 拼接
        UrlUtils.parseParams(query);
        // appendCommonParams returns the buffer to keep building on, so its result is reassigned
        // here, as in every route in this package.
        url = UrlBuilder.appendCommonParams(url, context, false);// 拼接基本参数
        Bundle bundle = new Bundle();
        bundle.putString("url", url.toString());
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }

    @Override
    public final boolean requiresLogin(){
        return true;
    }
}
