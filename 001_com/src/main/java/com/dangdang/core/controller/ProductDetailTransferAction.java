/*
 * Builds the Bundle for a product detail page. buildBundle logs the jump using targetUrl and the
 * category name, parses the base url for the product id and click source, and adds a
 * show_task_time flag. Logging and parsing use two different URLs supplied to the constructor.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ProductDetailTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    ProductDetailTransferAction(PagerTransferAction activity, Context context, String url, Context callerContext, String targetUrl) {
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
        // If a Robust redirect handles this method, its Bundle is returned unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastPageId, categoryName, subjectId, closeExtra}, this,
                changeQuickRedirect, false, 28078,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        // This logEvent overload also takes categoryName, and it runs even when parsing later
        // fails.
        AppLogger.logEvent(context, subjectId, 7151, this.targetUrl, closeExtra, 0, lastPageId, categoryName);
        Map<String, String> params = SchemeUrlUtils.parseParams(url);
        if (params != null) {
            Bundle bundle = new Bundle();
            // Keys keep their link names, and missing ones are stored as null.
            bundle.putString("id", params.get("id"));
            bundle.putString("click_from", params.get("click_from"));
            boolean showTaskTime = false;
            // show_task_time is true only for subjectId 2106.
            if (subjectId == 2106) {
                showTaskTime = true;
            } else {
                showTaskTime = false;
            }

            bundle.putBoolean("show_task_time", showTaskTime);
            return bundle;
        }
        // A null parse result returns null without markFinished.
        return null;

    }

}
