/*
 * Carries seven parameters from the route's inherited url into the next page's extras: pagetype,
 * toreply, id, videorate, videoprogress, requestid and click_from. createExtras logs the event for
 * hostUrl first, then copies each parameter whether or not it is present. It returns null only
 * when the parameters can't be parsed. A supporting Robust patch supplies the Bundle instead.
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

public final class VideoPlayTransfer extends Route {
    VideoPlayTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, Context context2, String hostUrl) {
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23824, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, sessionId, 7122, this.hostUrl, exception, 0, logReferer, logId);
        // The parameters come from the inherited url, while the log above uses hostUrl.
        Map<String, String> parseParams = UrlUtils.parseParams(this.url);
        if (parseParams != null) {
            String pageType = parseParams.get("pagetype");
            String toReply = parseParams.get("toreply");
            String id = parseParams.get("id");
            String videoRate = parseParams.get("videorate");
            String videoProgress = parseParams.get("videoprogress");
            String requestId = parseParams.get("requestid");
            String clickFrom=parseParams.get("click_from");
            Bundle bundle = new Bundle();
            // The URL keys videorate, videoprogress and requestid are stored as videoRate,
            // videoProgress and requestId, while the other four keep their names. A missing key
            // stores null, so readers of this Bundle must handle absent values.
            bundle.putString("pagetype", pageType);
            bundle.putString("toreply", toReply);
            bundle.putString("id", id);
            bundle.putString("videoRate", videoRate);
            bundle.putString("videoProgress", videoProgress);
            bundle.putString("requestId", requestId);
            bundle.putString("click_from",clickFrom);
            return bundle;
        }
        return null;
    }

     final PagerTransferAction transferAction;
 final Context context;
 final String hostUrl;
}
