/*
 * Route that turns a search url into shop search extras. It splits on "//", reads the shop id and
 * keyword from the first two '&'-separated pairs of the last segment, and takes sort_type from
 * UrlUtils.parseParams. It returns a Bundle with shop_id and the decoded keyword only when both
 * values are non-empty; otherwise it calls markIntentOnly and returns null.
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

import java.net.URLDecoder;
import java.util.Map;

public final class ShopSearchHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final PagerTransferAction transferAction;

    ShopSearchHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri, Context context) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        String sSortType;
        // When a Robust patch loaded into changeQuickRedirect handles this method, its Bundle is
        // returned before any logging or parsing.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23665, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The url is logged in the slot that source-keyed routes fill with a source key.
        DebugLog.logEventDetailed(this.context, actionType, 6923, this.url, location, 0, pageName, pageCode);
        if (!this.url.contains("//")) {
            markIntentOnly();
            return null;
        }
        String sShopId;
        String sKeyword;
        String[] actions = this.url.trim().split("//");
        sSortType = null;
        if (actions.length > 1) {
            // The last segment carries the shop id and the keyword as its first two parameters
            sShopId = actions[actions.length - 1];
            if (sShopId.contains("&")) {
                actions = sShopId.split("&");
                // The first pair's piece after '=' becomes the shop id, so "shop_id=7" gives "7".
                // A first pair without '=' sets the shop id to null, which ends in the intent-only
                // path.
                if (actions.length > 0 && actions[0].split("=").length > 1) {
                    sShopId = actions[0].split("=")[1];
                } else {
                    sShopId = null;
                }
                sKeyword = null;
                // A second pair such as "keyword=pen" yields "pen". A missing second pair,
                // "keyword" or "keyword=" leaves sKeyword null.
                if (actions.length > 1 && actions[1].split("=").length != 1) {
                    sKeyword = actions[1].split("=")[1];
                }
            } else {
                sKeyword = null;
            }
        } else {
            sShopId = null;
            sKeyword = null;
        }
        // sort_type comes from the whole url, apart from the "//" parsing, and is stored only when
        // non-empty.
        Map<String, String> params = UrlUtils.parseParams(this.url);
        if (params != null && params.size() > 0) {
            sSortType = params.get("sort_type");
        }
        if (TextUtils.isEmpty(sShopId) || TextUtils.isEmpty(sKeyword)) {
            markIntentOnly();
            return null;
        }
        Bundle sBundle = new Bundle();
        sBundle.putString("shop_id", sShopId);
        if (!CommonUtils.isEmptyString(sSortType)) {
            sBundle.putString("sort_type", sSortType);
        }
        try {
            // For this fixed text, only search_title is filled and no keyword is stored. A
            // decoding exception is swallowed, so the Bundle is still returned with the fields put
            // before it.
            if (!sKeyword.equals("查看全部商品")) {
                sBundle.putString("keyword", URLDecoder.decode(sKeyword));
            }
            sBundle.putString("search_title", URLDecoder.decode(sKeyword));
        } catch (Exception e) {
        }
        return sBundle;
    }
}
