/*
 * Route that turns a search url into shop search extras. It splits the url on "//", reads the shop
 * id and keyword from the first two '&'-separated pairs of the last segment, and takes sort_type
 * from UrlUtils.parseParams. A Bundle with shop_id, isDDshop = 1 and the decoded keyword is built
 * only when both the id and the keyword are non-empty; otherwise markIntentOnly is called and null
 * returned.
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

public final class DdShopSearchHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final PagerTransferAction transferAction;

    DdShopSearchHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri, Context context) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        String sSortType;
        // When a Robust patch loaded into changeQuickRedirect handles this method, its Bundle
        // replaces everything below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23675, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The url itself is logged in the position where source-keyed routes pass their source
        // key.
        DebugLog.logEventDetailed(this.context, actionType, 6923, this.url, location, 0, pageName, pageCode);
        if (!this.url.contains("//")) {
            markIntentOnly();
            return null;
        }
        String sShopId = null;
        String sKeyword = null;
        String[] actions = this.url.trim().split("//");
        sSortType = null;
        if (actions.length > 1) {
            // The last segment carries the shop id and the keyword as its first two parameters
            sShopId = actions[actions.length - 1];
            if (sShopId.contains("&")) {
                actions = sShopId.split("&");
                sKeyword = actions.length > 1 ? paramValue(actions[1]) : null;
                sShopId = paramValue(actions[0]);
            }
        }
        // sort_type is taken from the whole url, independently of the "//" parsing, and is added
        // only when non-empty.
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
        sBundle.putInt("isDDshop", 1);
        if (!CommonUtils.isEmptyString(sSortType)) {
            sBundle.putString("sort_type", sSortType);
        }
        try {
            // When the keyword equals this fixed text, only search_title is set and no keyword
            // entry is added. If URLDecoder throws, the exception is swallowed and the Bundle is
            // returned with whatever was put before the failure.
            if (!sKeyword.equals("查看全部商品")) {
                sBundle.putString("keyword", URLDecoder.decode(sKeyword));
            }
            sBundle.putString("search_title", URLDecoder.decode(sKeyword));
        } catch (Exception e) {
        }
        return sBundle;
    }

    /**
     * Returns the text between the first and second '=' of a pair, or null when there is no value.
     * For example, "keyword=pen" gives "pen", while "keyword" or "keyword=" gives null.
     */
    private static String paramValue(String param) {
        String[] kv = param.split("=");
        return kv.length > 1 ? kv[1] : null;
    }
}
