/*
 * Parses a search URL into search extras by hand-splitting its text after "//" into key=value
 * pairs. A Robust patch may answer createExtras first. URLs without "//", or made only of slashes,
 * call markIntentOnly and return null. Otherwise the page event is reported and the pairs fill
 * cid, keyword and several optional keys, with action fixed to all_search.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class SearchController extends PagerTransferAction.TrackedAction {

    /**
     * Robust hook checked before any URL handling.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    SearchController(PagerTransferAction action, Context context, String url) {
        // Qualified super call, since TrackedAction is an inner class needing its enclosing
        // PagerTransferAction.
        action.super(context, url);
        this.action = action;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        Class<?>[] paramTypes = {String.class, String.class, int.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{fromPage, fromId, logLevel, logTag}, this, redirect, false, 23900,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        if (!url.contains("//")) {
            markIntentOnly();
            return null;
        }
        // Reported before the split, so every URL containing "//" logs even if it later returns
        // null.
        reportPageEvent(fromPage, logLevel, logTag);
        String[] splitUrl = url.trim().split("//");
        // Only a URL of slashes alone, such as "//", splits to zero pieces because trailing empty
        // strings are dropped.
        if (splitUrl.length <= 0) {
            markIntentOnly();
            return null;
        }
        Map<String, String> searchParams = new HashMap<>();
        // Default category used when the query has no cid.
        String categoryId = "00";
        String keyword = null;
        if (splitUrl.length >= 2) {
            String queryString = splitUrl[1];
            if (queryString.contains("&")) {
                String[] allPairs = queryString.split("&");
                // The first pair's value becomes the keyword whatever its key, e.g.
                // key=book&cid=01 gives keyword "book".
                if (allPairs[0].split("=").length > 1) {
                    keyword = allPairs[0].split("=")[1];
                }
                for (String pair : queryString.split("&")) {
                    if (pair.contains("=")) {
                        // split("=") keeps only the text between the first and second "=", and
                        // pairs without a value are dropped.
                        String[] keyValue = pair.split("=");
                        if (keyValue.length > 1) {
                            searchParams.put(keyValue[0], keyValue[1]);
                        }
                    }
                }
            } else {
                if (queryString.split("=").length > 1) {
                    keyword = queryString.split("=")[1];
                }
            }
            if (TextUtils.isEmpty(categoryId)) {
                categoryId = "00";
            }
            Bundle extras = new Bundle();
            // filter_conditions is rebuilt from UrlUtils parsing of the whole url, independent of
            // the hand-split pairs.
            if (url.contains("=")) {
                extras.putString("filter_conditions", UrlUtils.buildQueryString(UrlUtils.parseParams(url)));
            }
            if (searchParams.containsKey("category_name")) {
                extras.putString("category_name", searchParams.get("category_name"));
            }
            if (searchParams.containsKey("cid")) {
                extras.putString("cid", searchParams.get("cid"));
            } else {
                extras.putString("cid", categoryId);
            }
            if (searchParams.containsKey("promotion_id")) {
                extras.putString("promotion_id", searchParams.get("promotion_id"));
            }
            extras.putString("action", "all_search");
            if (!TextUtils.isEmpty(keyword)) {
                extras.putString("keyword", URLDecoder.decode(keyword));
            }
            // An explicit key pair overrides the keyword taken from the first pair; both are
            // URL-decoded.
            if (searchParams.containsKey("key")) {
                extras.putString("keyword", URLDecoder.decode(searchParams.get("key")));
            }
            if (searchParams.containsKey("recommendword")) {
                // Stored as a Serializable String, not via putString.
                extras.putSerializable("recommendword", searchParams.get("recommendword"));
            }
            if (searchParams.containsKey("filter_from")) {
                extras.putSerializable("filter_from", searchParams.get("filter_from"));
            }
            return extras;
        }
        return null;
    }
}
