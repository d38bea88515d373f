/*
 * Builds the Bundle for an in-shop search page. The shop id and search key are taken by position
 * from the text after the last "//", and sort_type is read by name from the parsed parameters. The
 * key is URL-decoded into keyword and search_title. Both the shop id and the key are required;
 * otherwise the action is marked finished and null is returned.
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

import java.net.URLDecoder;
import java.util.Map;

/**
 * <pre>
 * 店铺搜索页
 * </pre>
 */
public final class ShopSearchAction extends BaseTransferAction {

    /**
     * Instantiates a new shop search action.
     *
     * @param context the context
     * @param url     the url
     */
    ShopSearchAction(Context context, String url) {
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{referrerPage, referrer,referrerAreaId,referrerKey}, this, patchRedirect, false, 28228, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Logged before parsing, so links that are rejected are still recorded.
        AppLogger.logEvent(context, referrerAreaId, 6923, url, referrerKey, 0, referrerPage,referrer);
        Bundle bundle = null;
        String shopId = null;
        String searchKey = null;
        String sortType = null;

        // With no "//" there is nothing to parse, so the action ends with a null result.
        if (!url.contains("//")){
            markFinished();
            return bundle;
        }
        // As in ShopGoodsAction, only the piece after the last "//" is parsed.
        String strs[] = url.trim().split("//");
        if (strs.length > 1) {
            String params = strs[strs.length - 1];
            // Without "&" nothing is read, so a link carrying only a shop id fails the check
            // below.
            if (params != null && params.contains("&")) {
                String[] splits = params.split("&");
                // Unlike ShopGoodsAction, the shop id is taken even when one piece follows the
                // split. a=12& gives shop id "12" but no key, and still fails below.
                if (splits != null && splits.length > 0
                        && splits[0].split("=").length > 1) {
                    shopId = (splits[0].split("="))[1];
                }
                if (splits.length > 1 && splits[1].split("=").length != 1) {
                    searchKey = (splits[1].split("="))[1];
                }
            }
        }
        Map<String, String> argMap = SchemeUrlUtils.parseParams(url);
        if (argMap != null && argMap.size() > 0) {
            sortType = argMap.get("sort_type");
        }

        if (TextUtils.isEmpty(shopId) || TextUtils.isEmpty(searchKey)) {
            markFinished();
            return bundle;
        }
        bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        if (!StringUtils.isEmpty(sortType)) {
            bundle.putString("sort_type", sortType);
        }
        // URLDecoder.decode turns "+" into a space and %xx escapes into characters. If it throws,
        // the exception is dropped and the bundle is returned without the keyword or title
        // entries.
        try {
            // The raw key is compared before decoding. When it equals the view-all label
            // ShopGoodsAction uses, only search_title is set.
            if (!searchKey.equals("查看全部商品")) {
                bundle.putString("keyword", URLDecoder.decode(searchKey));
            }
            bundle.putString("search_title", URLDecoder.decode(searchKey));
        } catch (Exception e) {

        }
        return bundle;
    }


    /**
     * The context.
     */
    private final Context context;
    public static ChangeQuickRedirect patchRedirect;

}
