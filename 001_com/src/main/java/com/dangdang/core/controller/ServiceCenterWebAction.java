package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ServiceCenterWebAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackingKey;

    ServiceCenterWebAction(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String trackingKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = context2;
        this.trackingKey = trackingKey;
    }

    @Override
    public final Bundle createExtras(String trackingKey, String currentId, int pageid, String subjectid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trackingKey, currentId, pageid, subjectid}, this, changeQuickRedirect, false, 23716, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, pageid, 6891, this.trackingKey, subjectid, 0, trackingKey);
        // Unlike the category routes, there is no '=' check, and the map is used directly, so
        // parseParams must return a non-null map here. A missing key becomes the text null in the
        // built url, for example page_id=null.
        final Map<String, String> map = UrlUtils.parseParams(this.url);
        final String s = map.get("page_id");
        final String s2 = map.get("im_ab");
        // 288 is only the starting capacity; the buffer grows if the url is longer.
        final StringBuffer sb = new StringBuffer(288);
        // The calls nest inside out. The scheme and path go in first, then page_id with true as
        // the third argument, then im_ab with false, and the common parameters last.
        final StringBuffer urlBuffer = UrlBuilder.appendCommonParams(
                UrlBuilder.appendParam(
                        UrlBuilder.appendParam(
                                UrlBuilder.appendSearchUrl(this.context, sb, "servicecenter://", "/mdd/topics.php?"),
                                "page_id=" + s, true),
                        "im_ab=" + s2, false),
                this.context, false);
        final Bundle bundle = new Bundle();
        bundle.putString("url", urlBuffer.toString());
        bundle.putBoolean("is_show_title", true);
        // The route's own url is kept under action_webview alongside the built one.
        bundle.putString("action_webview", this.url);
        return bundle;
    }

}
