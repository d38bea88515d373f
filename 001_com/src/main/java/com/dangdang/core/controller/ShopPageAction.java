/*
 * Turns a shop route url into shop page extras. It logs the request, then reads shop_id and an
 * optional category_id from the text after the last "//". It also reads sort_type from the parsed
 * url parameters. A url without "//" or without a shop id is marked intent-only and gives null.
 * Otherwise the Bundle carries the shop flag, the ids, any sort type, and a fixed search title
 * when no category is given.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * Opens a shop page from a url carrying shop_id and optionally category_id.
 */
public final class ShopPageAction extends Route {

    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;

    ShopPageAction(PagerTransferAction transferAction, Context context, String url, Context targetContext) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = targetContext;
    }

    @Override
    public final Bundle createExtras(String loc_address, String readerIdV, int pageId, String trackId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loc_address, readerIdV, pageId, trackId}, this, patchRedirect, false, 23676, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Logging runs before validation, so urls that are later rejected are still recorded.
        DebugLog.logEventDetailed(this.context, pageId, 6923, this.url, trackId, 0, loc_address);
        if (!this.url.contains("//")) {
            this.markIntentOnly();
            return null;
        }
        String shopId = null;
        String categoryId = null;
        // Only the last "//" piece is read, and the url is trimmed first so surrounding spaces do
        // not end up in the ids.
        String[] shopAndCategory = this.url.trim().split("//");
        if (shopAndCategory.length > 1) {
            String str = shopAndCategory[shopAndCategory.length - 1];
            if (str.contains ("&")) {
                String[] strings = str.split ("&");
                // A piece like "shop_id=12&" splits into one element, because trailing empty
                // pieces are dropped. Both ids then stay null and the route becomes intent-only
                // below.
                if (strings.length > 1) {
                    shopId = strings[0].split("=", -1)[1];
                    categoryId = strings[1].split("=", -1)[1];
                }
            }else if(str.split("=").length>1){
                // Without "&", "shop_id=12" yields "12" and categoryId stays null.
                shopId = str.split("=")[1];
            }
        }
        Map<String, String> paramsMap = UrlUtils.parseParams(this.url);
        String sortType = null;
        // sort_type is read only from a non-empty map; a null or empty map leaves it null.
        if(paramsMap != null && paramsMap.size()>0){
            sortType= paramsMap.get("sort_type");
        }
        // Both a missing shop id and an empty one lead here, marking the route intent-only with no
        // extras.
        if (TextUtils.isEmpty(shopId)) {
            this.markIntentOnly();
            return null;
        }
        Bundle args = new Bundle();
        // The flag is always 1 for this route.
        args.putInt("isDDshop", 1);
        args.putString("shop_id", shopId);
        // category_id is stored even when null, while sort_type is added only when non-empty.
        args.putString("category_id", categoryId);
        if (!CommonUtils.isEmptyString(sortType)) {
            args.putString ("sort_type", sortType);
        }
        if (TextUtils.isEmpty (categoryId)) {
            // The fixed title is added only when no category id was found, so it covers the
            // whole-shop view.
            args.putString ("search_title","查看全部商品");
        }
        return args;
    }
}
