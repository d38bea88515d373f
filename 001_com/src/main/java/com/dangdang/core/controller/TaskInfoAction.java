/*
 * Copies four query parameters of the action URL into a Bundle under new key names and logs the
 * tap. createExtras lets PatchProxy answer first; otherwise UrlUtils.parseParams turns the URL
 * into a map whose taskid, page_id, type and productid values fill the extras.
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

public final class TaskInfoAction extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;

    TaskInfoAction(PagerTransferAction transferAction, Context hostContext, String actionUrl, Context context) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String category, String logCode, int lotResId, String defaultOption) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category, logCode, lotResId, defaultOption}, this, patchRedirect, false, 23926,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Defaults that survive only when parseParams returns null; productId starts as null, not
        // empty.
        String taskId = "";
        String pageId = "";
        String type = "";
        String actionUrl = this.url;
        Map<String, String> params = UrlUtils.parseParams(actionUrl);
        String productId = null;
        // When the map exists, a key it lacks yields null, so an absent taskid is stored as null
        // rather than "".
        if (params != null) {
            taskId = params.get("taskid");
            pageId = params.get("page_id");
            type = params.get("type");
            productId = params.get("productid");
        }
        Bundle extras = new Bundle();
        // Keys are renamed on the way out: page_id becomes "PID" and productid becomes
        // "productId", while type and taskid keep their names.
        extras.putString("PID", pageId);
        extras.putString("productId", productId);
        extras.putString("type", type);
        extras.putString("taskid", taskId);
        // The action URL itself is logged, as this route holds no separate page address; logging
        // follows the Bundle build.
        DebugLog.logEventDetailed(this.context, lotResId, 5000, actionUrl, defaultOption, 0, category, logCode);
        return extras;
    }
}
