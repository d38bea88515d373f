/*
 * Builds extras for the group-buy detail web page on the pintuan host. createExtras logs under a
 * fixed page 1899 and an empty query. It maps the query keys pid, aid and tid to productId,
 * activityId and tuanId on the URL. It returns the URL with title and auction flags and page_id
 * 1899.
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

import java.util.Map;

/**
 * 团购详情<br>
 */
public final class GroupBuyDetailAction extends Route {

    final PagerTransferAction action;

    final String query;

    final Context context;
    public static ChangeQuickRedirect changeQuickRedirect;



    GroupBuyDetailAction(PagerTransferAction action,Context context,String largeUrl,  Context context2, String query) {
        super(context,largeUrl);
        this.action=action;
        this.context = context2;
        this.query = query;
    }


    @Override
    public final Bundle createExtras(String type, String typeId, int pageId, String destUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type,typeId, pageId, destUrl}, this, changeQuickRedirect, false, 23733, new Class[]{String.class,String.class,int.class,String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // The caller's pageId is not used: both the log and the URL use 1899, and the query is
        // logged as an empty string.
        DebugLog.logEvent(context,1899,6932,"",destUrl,0,type);
        StringBuffer url = new StringBuffer(288);
        url.append("http://" + CommonUtils.getPintuanHost(context)+"/tuan-detail?");// 拼接

        // The map is parsed before the common parameters are appended, but its values are only
        // read afterwards.
        Map<String, String> map = UrlUtils.parseParams(query);
        url = UrlBuilder.appendCommonParams(url, context, true);// 拼接基本参数
        // For pid=7&aid=3&tid=9, the URL gains productId=7, activityId=3 and tuanId=9 after the
        // common parameters, then pageId=1899.
        url = UrlBuilder.appendParam(url,"productId=" +  map.get("pid"));
        url = UrlBuilder.appendParam(url,"activityId=" + map.get("aid"));
        url = UrlBuilder.appendParam(url,"tuanId=" + map.get("tid"));
        url = UrlBuilder.appendParam(url,"pageId=1899");
        Bundle bundle = new Bundle();
        bundle.putString("url", url.toString());
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title", true);
        bundle.putBoolean("is_auction",true);
        // page_id repeats the 1899 written into the URL.
        bundle.putInt("page_id",1899);
        return bundle;
    }
}
