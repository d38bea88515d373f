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

/**
 * Builds the video list page address from the touch host, /video_list.php and the common
 * parameters, and returns it under url after logging the event for hostUrl. No value from hostUrl
 * is written into the address. A supporting Robust patch supplies the Bundle instead, and unlike
 * the parameter transfers this one has no null return path of its own.
 */
public final class VideoListTransfer extends Route {
    VideoListTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, Context context2, String hostUrl) {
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23823, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, sessionId, 7121, this.hostUrl, exception, 0, logReferer, logId);
        UrlUtils.parseParams(this.hostUrl);
        // Initial capacity of 288 characters; the buffer grows if the address runs longer.
        StringBuffer url = new StringBuffer(96 * 3);
        url.append("http://" + CommonUtils.getTouchHost(this.context) + "/video_list.php?");
        // The common parameters are added with the same false flag the article transfers pass, and
        // nothing else follows them.
        url = UrlBuilder.appendCommonParams(url, this.context, false);
        Bundle bundle = new Bundle();
        bundle.putString("url", url.toString());
        return bundle;
    }

     final PagerTransferAction transferAction;
     final Context context;
     final String hostUrl;
}
