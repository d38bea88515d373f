/*
 * Builds the launch extras for the activity-info web page out of the route's query string.
 * createExtras first gives a patch the chance to answer, then logs the event with typeId. It reads
 * aid and activity_id from the parsed query and builds an http URL whose path ends in the aid,
 * followed by the shared parameters. It returns a Bundle holding that URL, the inherited url and a
 * show-title flag.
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

public final class ActivityInfoAction extends Route {

    final PagerTransferAction action;

    /**
     * Second context from the constructor, used for logging and URL building; the first one goes
     * only to the superclass.
     */
    final Context context;

    final String query;
    public static ChangeQuickRedirect changeQuickRedirect;



    ActivityInfoAction(PagerTransferAction action,Context context,String largeUrl,  Context context2, String query) {
        super(context,largeUrl);
        this.action=action;
        this.context = context2;
        this.query = query;
    }

    @Override
    public final Bundle createExtras(String type, String typeId, int pageId, String destUrl) {
        // When a patch installed through changeQuickRedirect supports this method, its Bundle is
        // returned and none of the code below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type,typeId, pageId, destUrl}, this, changeQuickRedirect, false, 23727, new Class[]{String.class,String.class,int.class,String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(context,pageId,7007,query,destUrl,0,type,typeId);
        StringBuffer url = new StringBuffer(288);
        Map<String, String> map = UrlUtils.parseParams(query);
        // aid stays null when parseParams yields no map, and activity_id is then skipped too.
        String aid = null != map ? map.get("aid") : null;
        // For the query aid=12&activity_id=5, the path ends in /activityInfo/info/12?, and
        // activity_id=5 is appended after the common parameters.
        url.append("http://" + CommonUtils.getEmptyString()+"/activityInfo/info/" + aid + "?");// 拼接规则
        url = UrlBuilder.appendCommonParams(url, context, false);// 拼接基本参数
        if (null != map) {
            url = UrlBuilder.appendParam(url, "activity_id=" + map.get("activity_id"));
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url.toString());
        // "url" carries the page to load and "action_webview" carries the inherited url field.
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }
}
