/*
 * Records event 7150 with the stored query and then copies the video parameters of the parsed
 * query into a Bundle. It returns null when parsing gives no map. It answers false for
 * requiresLogin. PatchProxy is checked first and may return its own Bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * Records event 7150 and passes the video parameters of the query on as extras.
 */
public final class VideoDetialRoute extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final Context context;
    final String query;

    /**
     * The query comes fourth and the logging context fifth.
     */
    VideoDetialRoute(PagerTransferAction view, Context target, String url, String query, Context context) {
        super(target, url);
        this.transferAction = view;
        this.query = query;
        this.context = context;
    }

    @Override
    public Bundle createExtras(String url, String context, int source, String page) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, context, source, page}, this, redirector, false, 23861, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Parsing happens before logging, but the log call does not depend on the result, so the
        // event is recorded even when the map is null.
        Map<String, String> map = UrlUtils.parseParams(this.query);
        DebugLog.logEventDetailed(this.context, source, 7150, this.query, page, 0, url, context);
        if (null != map) {
            Bundle bundle = new Bundle();
            // Only videoid changes name, becoming "videoId". source_type, click_from and requestid
            // keep their query names, and each is null when absent.
            bundle.putString("videoId", map.get("videoid"));
            bundle.putString("source_type", map.get("source_type"));
            bundle.putString("click_from", map.get("click_from"));
            bundle.putString("requestid", map.get("requestid"));
            return bundle;
        }
        return null;
    }

    /**
     * Returns a constant false.
     */
    @Override
    public boolean requiresLogin() {
        return false;
    }
}
