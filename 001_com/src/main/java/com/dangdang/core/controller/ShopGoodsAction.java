/*
 * Builds the Bundle for a shop's goods page. The shop id and category id are taken by position
 * from the text after the last "//", while sort_type is read by name from the parsed parameters.
 * Links without "//" or without a shop id mark the action finished and return null. A missing
 * category id adds a fixed view-all-goods title.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 店铺商品页
 */
public final class ShopGoodsAction extends BaseTransferAction {

    /**
     * Instantiates a new shop goods action.
     *
     * @param context the context
     * @param url     the url
     */
    ShopGoodsAction(Context context, String url) {
        super(context, url);
        this.context = context;
    }

    /**
     * Nullable
     */
    @Override
    public final Bundle buildBundle(String referrerPage, String referrer,
                          int referrerAreaId, String referrerKey) {

        // A supported patch in patchRedirect supplies the Bundle and skips parsing.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{referrerPage, referrer,referrerAreaId,referrerKey}, this, patchRedirect, false, 28227, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Logged before any parsing, so links that are rejected are still recorded.
        AppLogger.logEvent(context, referrerAreaId, 6923, url, referrerKey, 0, referrerPage);
        Bundle bundle = null;
        String shopId = null;
        String categoryId = null;
        String sortType = null;

        // With no "//" there is nothing to parse, so the action is marked finished and null
        // returned.
        if (!url.contains("//")){
            markFinished();
            return bundle;
        }
        String strs[] = url.trim().split("//");
        if (strs.length > 1) {
            String params = strs[strs.length - 1];
            if ( params != null && params.contains("&")) {
                // Values are taken by position, not by key name. a=12&b=3 gives shop id "12" and
                // category id "3". a=12& splits to one piece, so neither is set.
                String[] splits = params.split("&");
                if ( splits != null && splits.length > 1) {
                    if (splits[0].split("=").length > 1) {
                        shopId = (splits[0].split("="))[1];
                    }
                    // A pair with nothing after "=" splits to one piece and leaves the category id
                    // null.
                    if (splits[1].split("=").length != 1) {
                        categoryId = (splits[1].split("="))[1];
                    }
                }
            }else if (params != null && params.split("=")!= null
                    && params.split("=").length > 1) {
                shopId = (params.split("="))[1];
            }
        }
        Map<String, String> argMap = SchemeUrlUtils.parseParams(url);
        if (argMap != null && argMap.size() > 0) {
            sortType = argMap.get("sort_type");
        }

        // An empty shop id ends the action with no bundle, whatever the other values were.
        if (TextUtils.isEmpty(shopId)) {
            markFinished();
            return bundle;
        }
        bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        // category_id is stored even when it is null.
        bundle.putString("category_id", categoryId);
        if (!StringUtils.isEmpty(sortType)) {
            bundle.putString("sort_type", sortType);
        }
        if (TextUtils.isEmpty(categoryId)) {
            // ShopSearchAction compares its search key against this same text.
            bundle.putString("search_title", "查看全部商品");
        }

        return bundle;
    }

    /** The context. */
    private final Context context;
    public static ChangeQuickRedirect patchRedirect;

}
