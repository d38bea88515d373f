/*
 * Takes the pid parameter from the route's inherited url, not a host URL, and passes it on as the
 * pid extra. createExtras writes no log and returns null when the parameters can't be parsed or
 * pid is empty. A supporting Robust patch supplies the result instead.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PidTransfer extends Route {
    PidTransfer(PagerTransferAction transferAction, Context context, String sourceUrl) {
        super(context, sourceUrl);
        this.transferAction = transferAction;
    }
    public static ChangeQuickRedirect patchRedirect;
        /**
     * 返回该Transfer对应的跳转信息
     */
    @Override
    public final Bundle createExtras(String logReferer, String logId, int sessionId, String exception) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{logReferer, logId, new Integer(sessionId), exception}, this, patchRedirect, false, 23812, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        Map<String, String> map = UrlUtils.parseParams(this.url);
        if (map != null) {
            String pid = map.get("pid");
            // When CommonUtils.isEmptyString rejects the id, no Bundle is built, so callers never
            // receive a pid extra that check treats as empty.
            if (CommonUtils.isEmptyString(pid)) {
                return null;
            }
            Bundle bundle = new Bundle();
            // The map is read a second time, giving the same value already checked in pid.
            bundle.putString("pid", map.get("pid"));
            return bundle;
        }
        return null;
    }

       final PagerTransferAction transferAction;
}
