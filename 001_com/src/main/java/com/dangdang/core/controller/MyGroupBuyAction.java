/*
 * Opens the user's group-buy list on the pintuan host, and requiresLogin returns true.
 * createExtras logs the event with typeId, builds /my-pintuan with the shared parameters and
 * pageId=1900, and returns it with title and auction flags and page_id 1900.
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

/**
 * 我的团购列表<br>
 */
public final class MyGroupBuyAction extends Route {

    final PagerTransferAction action;

    final Context context;

    final String query;
    public static ChangeQuickRedirect changeQuickRedirect;



    MyGroupBuyAction(PagerTransferAction action,Context context,String largeUrl,  Context context2, String query) {
        super(context,largeUrl);
        this.action=action;
        this.context = context2;
        this.query = query;
    }

    @Override
    public final boolean requiresLogin(){
        return true;
    }

    @Override
    public final Bundle createExtras(String type, String typeId, int pageId, String destUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type,typeId, pageId, destUrl}, this, changeQuickRedirect, false, 23732, new Class[]{String.class,String.class,int.class,String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // The caller's pageId is only logged; the page itself is fixed at 1900 both in the URL and
        // under page_id.
        DebugLog.logEventDetailed(context,pageId,6929,query,destUrl,0,type,typeId);
        StringBuffer url = new StringBuffer(288);

        url.append("http://" + CommonUtils.getPintuanHost(context)+"/my-pintuan?");// 拼接
        // Common parameters get true here, as in the other pintuan-host routes, while the activity
        // routes pass false.
        url = UrlBuilder.appendCommonParams(url, context, true);// 拼接基本参数

        // The query is logged but never parsed, so the list URL is the same for every link.
        url = UrlBuilder.appendParam(url, "pageId=1900");
        Bundle bundle = new Bundle();
        bundle.putString("url", url.toString());
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title", true);
        bundle.putBoolean("is_auction",true);
        bundle.putInt("page_id",1900);
        return bundle;
    }
}
