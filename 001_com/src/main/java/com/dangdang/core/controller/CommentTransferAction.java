/*
 * Prepares the Bundle for a product comment page. buildBundle logs the jump with targetUrl, parses
 * that same targetUrl and renames its lowercase query keys to the camel-case keys the page reads,
 * then adds a show_task_time flag. The constructor stores the caller context used for logging and
 * the target URL; the base url is not read here.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class CommentTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    CommentTransferAction(PagerTransferAction activity, Context context, String url, Context callerContext, String targetUrl) {
        super(context, url);
        this.action = activity;
        this.context = callerContext;
        this.targetUrl = targetUrl;
    }

    final PagerTransferAction action;
    final Context context;
    final String targetUrl;

    @Override
    public final Bundle buildBundle(String lastPageId, String categoryName, int subjectId, String closeExtra) {
        // If a Robust redirect claims this call, its Bundle is returned as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastPageId, categoryName, subjectId, closeExtra}, this,
                changeQuickRedirect, false, 28085,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        // Logging comes before parsing, so the event is recorded even when the target cannot be
        // parsed.
        AppLogger.logEvent(context, subjectId, 8000, this.targetUrl, closeExtra, 0, lastPageId);
        HashMap<String, String> params = (HashMap<String, String>) SchemeUrlUtils.parseParams(this.targetUrl);
        if (params != null) {
            Bundle bundle = new Bundle();
            // Each parameter is renamed, for example commentid to commentId and productid to
            // productId. Absent parameters become null values under their key.
            bundle.putString("commentId", params.get("commentid"));
            bundle.putString("mainProductId", params.get("mainproductid"));
            bundle.putString("productId", params.get("productid"));
            bundle.putString("productCategory", params.get("productcategory"));
            bundle.putString("clickFrom", params.get("clickfrom"));
            bundle.putString("sourceId", params.get("sourceid"));
            boolean showTaskTime = false;
            // show_task_time is true only when subjectId is exactly 2106; any other id gives
            // false.
            if (subjectId == 2106) {
                showTaskTime = true;
            } else {
                showTaskTime = false;
            }
            bundle.putBoolean("show_task_time", showTaskTime);
            return bundle;
        }
        // There is no markFinished here; an unparsable target just yields null.
        return null;
    }
}
