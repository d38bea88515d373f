/*
 * Turns the productid parameter of the route's inherited url into a pid extra, after logging the
 * event for hostUrl. createExtras returns null when the parameters can't be parsed or the id is
 * empty. A supporting Robust patch supplies the Bundle instead.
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

public final class ProductPidTransfer extends Route {
    ProductPidTransfer(PagerTransferAction transferAction, Context context, String sourceUrl, Context context2, String hostUrl) {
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23818, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, sessionId, 7109, this.hostUrl, exception, 0, logReferer, logId);
        // The log names hostUrl, but the product id is read from the inherited url.
        Map<String, String> map = UrlUtils.parseParams(this.url);

        if (map != null) {
            String productId = map.get("productid");
            // An id that CommonUtils.isEmptyString treats as empty yields null instead of a Bundle
            // holding an empty pid.
            if (CommonUtils.isEmptyString(productId)) {
                return null;
            }
            Bundle bundle = new Bundle();
            // Renames the key: a productid of 123 is stored as pid 123, which is the same key
            // PidTransfer produces.
            bundle.putString("pid", map.get("productid"));
            return bundle;
        }
        return null;
    }

    final PagerTransferAction transferAction;
    final String hostUrl;
 final Context context;
}
