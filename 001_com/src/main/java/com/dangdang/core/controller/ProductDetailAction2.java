/*
 * Builds extras for the pintuan product detail page. createExtras logs the event with typeId and
 * parses the query, falling back to an empty map. It writes productId from pid and activityId from
 * aid, then pageId=1898. It returns the URL with title and auction flags and page_id 1898.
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

import java.util.HashMap;
import java.util.Map;

/**
 * 详情页<br>
 */
public final class ProductDetailAction2 extends Route {

    final PagerTransferAction action;

    final Context context;

    final String query;
    public static ChangeQuickRedirect changeQuickRedirect;



    ProductDetailAction2(PagerTransferAction action,Context context,String largeUrl,  Context context2, String query) {
        super(context,largeUrl);
        this.action=action;
        this.context = context2;
        this.query = query;
    }

    @Override
    public final Bundle createExtras(String type, String typeId, int pageId, String destUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type,typeId, pageId, destUrl}, this, changeQuickRedirect, false, 23731, new Class[]{String.class,String.class,int.class,String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(context,pageId,6931,query,destUrl,0,type,typeId);
        StringBuffer url = new StringBuffer(288);
        Map<String, String> map = UrlUtils.parseParams(query);
        // The fallback keeps the get calls below from failing when parseParams returns null. A
        // missing key then gives null, which string concatenation writes as the text null, for
        // example productId=null.
        if (map == null) {
            map = new HashMap<String, String>();
        }


        url.append("http://" + CommonUtils.getPintuanHost(context)+"/detail?");// 拼接
        url = UrlBuilder.appendCommonParams(url, context, true);// 拼接基本参数

        // For pid=100&aid=8, the URL gains productId=100 and activityId=8 after the common
        // parameters, then pageId=1898.
        url = UrlBuilder.appendParam(url,"productId=" +  map.get("pid"));
        url = UrlBuilder.appendParam(url,"activityId=" + map.get("aid"));
        url = UrlBuilder.appendParam(url,"pageId=1898");


        Bundle bundle = new Bundle();
        bundle.putString("url", url.toString());
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title", true);
        bundle.putBoolean("is_auction",true);
        // page_id repeats the 1898 written into the URL, independent of the caller's pageId.
        bundle.putInt("page_id",1898);
        return bundle;
    }
}
