/*
 * Builds the Bundle for the all-search results page. buildBundle checks the base url for "//",
 * reports the event through ReportingAction, parses targetUrl, and copies its parameters with
 * action forced to all_search and att[] entries folded into att_key. It then adds the search type
 * found in lastPageId, the raw lastPageId as point, and search_id.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class SearchTransferAction extends ReportingAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    SearchTransferAction(PagerTransferAction activity, Context context, String url, String targetUrl) {
        super(context, url);
        this.action = activity;
        this.targetUrl = targetUrl;
    }

    final PagerTransferAction action;
    final String targetUrl;

    @Override
    public final Bundle buildBundle(String lastPageId, String categoryName, int subjectId, String closeExtra) {
        // A Robust redirect, when supported, returns its Bundle and skips the reporting below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastPageId, categoryName, subjectId, closeExtra}, this,
                changeQuickRedirect, false, 28073,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        // The separator check uses url, while the parsing uses targetUrl.
        if (!url.contains("//")) {
            markFinished();
            return null;
        }
        // Reporting happens before parsing, so it takes place even if targetUrl yields no map.
        reportEvent(lastPageId, subjectId, closeExtra);
        Map<String, String> map = SchemeUrlUtils.parseParams(targetUrl);
        if (map != null) {
            // Any action parameter from the link is replaced.
            map.put("action", "all_search");
            Bundle resultBundle = new Bundle();
            StringBuilder taskinfo = new StringBuilder(128);
            for (Map.Entry<String, String> item : map.entrySet()) {
                // This folds att[] entries the same way as the category action: {kw=a, att[]=x}
                // puts kw and action in as strings and sets att_key to "att[]=x&".
                if (item.getKey().contains("att[]")) {
                    taskinfo.append(item.getKey()).append("=").append(item.getValue()).append("&");
                } else {
                    resultBundle.putString(item.getKey(), item.getValue());
                }
            }
            if (taskinfo.length() > 0) {
                resultBundle.putString("att_key", taskinfo.toString());
            }
            String searchtype = "";
            // 解析出埋点的searchtype
            if (!TextUtils.isEmpty(lastPageId)) {
                // Example: lastPageId "home#searchtype=2#pos=1" splits on '#', and the segment
                // searchtype=2 gives searchType 2. The loop stops at the first segment containing
                // searchtype even if that segment has no '=', which leaves searchType empty.
                String[] tmps = lastPageId.split("#");
                for (String tmp : tmps) {
                    if (tmp.contains("searchtype") && tmp.length() > 1) {
                        String[] parts = tmp.split("=");
                        if (parts.length > 1) {
                            searchtype = parts[1];
                        }
                        break;
                    }
                }
            }
            // searchType is always written; it is empty when lastPageId is empty or has no usable
            // searchtype segment.
            resultBundle.putString("searchType", searchtype);
            resultBundle.putString("point", lastPageId);
            resultBundle.putString("search_id", map.get("search_id"));

            return resultBundle;
        }
        // A null parse result returns null without markFinished.
        return null;

    }
}
