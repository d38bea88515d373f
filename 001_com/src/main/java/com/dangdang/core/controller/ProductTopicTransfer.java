/*
 * Reads both productid and topicid from the route's inherited url and passes them on as pid and
 * topic_id, after logging the event for hostUrl. Both ids must pass the emptiness check; if either
 * fails, or the parameters can't be parsed, createExtras returns null. A supporting Robust patch
 * result takes precedence.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ProductTopicTransfer extends Route {
    ProductTopicTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, Context context2, String hostUrl) {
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23820, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, sessionId, 7112, this.hostUrl, exception, 0, logReferer, logId);
        // The ids come from the inherited url, not from hostUrl, which is used only for logging.
        Map<String, String> map = UrlUtils.parseParams(this.url);

        if (map != null) {
            String productId = map.get("productid");
            String topicId = map.get("topicid");
            // Either empty id alone is enough to drop the extras; for example, productid 5 with an
            // empty topicid gives null.
            if (CommonUtils.isEmptyString(productId) || CommonUtils.isEmptyString(topicId)) {
                return null;
            }
            Bundle bundle = new Bundle();
            bundle.putString("pid", map.get("productid"));
            // topicid is stored as topic_id, and productid as pid on the line above.
            bundle.putString("topic_id", map.get("topicid"));
            return bundle;
        }
        return null;
    }

     final PagerTransferAction transferAction;
     final Context context;
      final String hostUrl;
}
