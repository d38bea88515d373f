/*
 * Turns a "//" list URL into extras for a category list. createExtras logs the visit, parses the
 * text after "//" into key/value pairs, and copies a fixed set of recognised keys into a Bundle
 * with action "list_category". A URL with no "//" or no usable pair is flagged through
 * markIntentOnly instead, and a patched result takes precedence over all of this.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;

public final class ListCategoryAction extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction pagerTransferAction;
    final Context appContext;
    final String trackingCode;

    ListCategoryAction(final PagerTransferAction action, final Context context, final String url, final Context appContext, final String trackingCode) {
        super(context, url);
        this.pagerTransferAction = action;
        this.appContext = appContext;
        this.trackingCode = trackingCode;
    }

    @Override
    public final Bundle createExtras(final String param, final String extra, final int storeId, final String data) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{param, extra, new Integer(storeId), data}, this, ListCategoryAction.patchRedirect, false, 23934, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (!result.isSupported) {
            if (!this.url.contains("//")) {
                this.markIntentOnly();
            } else {
                // The event is logged before parsing, so it is recorded even when no bundle
                // results.
                DebugLog.logEventDetailed(this.appContext, storeId, 4700, this.trackingCode, data, 0, param);
                // A URL ending in "//" splits to one element and returns null without
                // markIntentOnly, unlike the no-"//" and no-pair cases. Any text after a second
                // "//" is ignored.
                final String[] split = this.url.trim().split("//");
                if (split.length <= 1) {
                    return null;
                }
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                final String query = split[1];
                String[] pairs;
                int count;
                int index;
                String[] keyValue;
                // Example: "list//cid=58&key=book&x" gives cid=58 and key=book, and "x" is skipped
                // because it has no '='. "cid=" splits to one element and is dropped, and "a=b=c"
                // keeps only a=b. A repeated key overwrites the earlier value.
                if (query.contains("&")) {
                    pairs = query.split("&");
                    for (count = pairs.length, index = 0; index < count; ++index) {
                        final String pair = pairs[index];
                        if (pair.contains("=")) {
                            keyValue = pair.split("=");
                            if (keyValue.length > 1) {
                                hashMap.put(keyValue[0], keyValue[1]);
                            }
                        }
                    }
                }
                else if (query.contains("=")) {
                    pairs = query.split("=");
                    if (pairs.length > 1) {
                        hashMap.put(pairs[0], pairs[1]);
                    }
                }
                if (hashMap.isEmpty()) {
                    this.markIntentOnly();
                } else {
                    final Bundle bundle = new Bundle();
                    bundle.putString("action", "list_category");
                    // filter_conditions comes from the whole URL through UrlUtils, not from
                    // hashMap.
                    if (this.url.contains("=")) {
                        bundle.putString("filter_conditions", UrlUtils.buildQueryString(UrlUtils.parseParams(this.url)));
                    }
                    if (hashMap.containsKey("category_name")) {
                        bundle.putString("category_name", hashMap.get("category_name"));
                    }
                    if (hashMap.containsKey("cid")) {
                        bundle.putString("cid", hashMap.get("cid"));
                    }
                    // The URL key "key" is stored under the bundle name "keyword". Every other
                    // copied key keeps its name.
                    if (hashMap.containsKey("key")) {
                        bundle.putString("keyword", hashMap.get("key"));
                    }
                    if (hashMap.containsKey("promotion_id")) {
                        bundle.putString("promotion_id", hashMap.get("promotion_id"));
                    }
                    if (hashMap.containsKey("recommendword")) {
                        // Stored with putSerializable rather than putString, so a reader must
                        // fetch it as a Serializable, although the value is a String.
                        bundle.putSerializable("recommendword", (Serializable)hashMap.get("recommendword"));
                    }
                    if (hashMap.containsKey("filter_from")) {
                        bundle.putString("filter_from", hashMap.get("filter_from"));
                    }
                    return bundle;
                }
            }
            return null;
        }
        return (Bundle)result.result;
    }

}
