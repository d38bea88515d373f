package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class CategoryTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean isHandledLocally() {
        return true;
    }

    CategoryTransferAction(PagerTransferAction activity, Context context, String url, String targetUrl, Context callerContext) {
        super(context, url);
        this.action = activity;
        this.targetUrl = targetUrl;
        this.callerContext = callerContext;
    }

    final PagerTransferAction action;
    final String targetUrl;
    final Context callerContext;

    @Override
    public final Bundle buildBundle(String lastPageId, String categoryName, int subjectId, String closeExtra) {
        // A supported Robust redirect supplies the Bundle instead of the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastPageId, categoryName, subjectId, closeExtra}, this,
                changeQuickRedirect, false, 28074,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        // Only the base url is checked for "//"; the parsing below uses targetUrl, a separate
        // constructor argument.
        if (!url.contains("//")) {
            markFinished();
            return null;
        }
        // legendcategory:// links are handled as category:// links
        String Url = this.targetUrl;
        if (Url.startsWith("legendcategory://")) {
            Url = this.targetUrl.replace("legendcategory://", "category://");
        }
        // The URL that is logged is the rewritten one.
        AppLogger.logEvent(callerContext, subjectId, 4700, Url, closeExtra, 0, lastPageId);
        Map<String, String> map = SchemeUrlUtils.parseParams(Url);
        if (map != null) {
            // This overwrites any action value the link carried, so the target always sees
            // list_category.
            map.put("action", "list_category");
            Bundle resultBundle = new Bundle();
            StringBuilder taskinfo = new StringBuilder(128);
            for (Map.Entry<String, String> item : map.entrySet()) {
                // Example: a parsed map {cid=5, att[]=red} puts cid and action into the Bundle as
                // strings and sets att_key to "att[]=red&". Each att[] pair ends with '&', and the
                // pairs follow the map's iteration order.
                if (item.getKey().contains("att[]")) {
                    taskinfo.append(item.getKey()).append("=").append(item.getValue()).append("&");
                } else {
                    resultBundle.putString(item.getKey(), item.getValue());
                }
            }
            // att_key is set only when at least one att[] entry was seen.
            if (taskinfo.length() > 0) {
                resultBundle.putString("att_key", taskinfo.toString());
            }
            return resultBundle;
        }
        // Unlike the missing-separator case, a null parse result returns null without
        // markFinished.
        return null;
    }
}
