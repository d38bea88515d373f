/*
 * Logs the event for hostUrl, reads article_id from it and returns the touch host plus
 * /fx_detail.php, the common parameters and that id under the url extra. It builds the same kind
 * of address as ArticleDetailTransfer but logs a different event code. Unlike that class, it still
 * returns a Bundle when the parameter map is null. A supporting Robust patch result takes
 * precedence.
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

public final class ArticleShareTransfer extends Route {
    ArticleShareTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, Context context2, String hostUrl) {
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23822, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, sessionId, 7120, this.hostUrl, exception, 0, logReferer, logId);
        Map<String, String> map = UrlUtils.parseParams(this.hostUrl);
        // A null map leaves articleId null rather than ending the method, so the address then ends
        // in article_id=null.
        String articleId = map == null ? null : map.get("article_id");
        // Initial capacity of 288 characters; longer addresses simply make the buffer grow.
        StringBuffer url = new StringBuffer(96 * 3);
        url.append("http://" + CommonUtils.getTouchHost(this.context) + "/fx_detail.php?");
        url = UrlBuilder.appendCommonParams(url, this.context, false);
        url = UrlBuilder.appendParam(url, "article_id=" + String.valueOf(articleId));
        Bundle bundle = new Bundle();
        bundle.putString("url", url.toString());
        return bundle;
    }

     final PagerTransferAction transferAction;
     final Context context;
   final String hostUrl;
}
