/*
 * Builds a shop Bundle from targetUrl while logging the jump. buildBundle parses targetUrl once
 * and lets a numeric page_id in it replace subjectId, for the log event only. It then copies the
 * shop fields under camel-case keys and URL-decodes data. isHandledLocally reports true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

public final class ShopTrackTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean isHandledLocally() {
        return true;
    }

    ShopTrackTransferAction(PagerTransferAction activity, Context context, String url, String targetUrl, Context callerContext) {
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
        // A supported Robust redirect returns its Bundle and skips both logging and parsing.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastPageId, categoryName, subjectId, closeExtra}, this,
                changeQuickRedirect, false, 28071,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        // The map supplies both the page id for the log and the Bundle values, so parsing has to
        // come before logging.
        Map<String, String> map = SchemeUrlUtils.parseParams(targetUrl);

        if (map.containsKey("page_id")) {
            try { // keep the passed page id when page_id is not a number
                // Example: page_id=123 logs with 123, while page_id=abc or a null value throws
                // NumberFormatException, which is caught.
                subjectId = Integer.valueOf(map.get("page_id"));
            } catch (Exception e) {
            }
        }
        // subjectId is not used after this call, so the override from the link affects only the
        // log.
        AppLogger.logEvent(callerContext, subjectId, 7760, targetUrl, closeExtra, 0, lastPageId, categoryName);
        Bundle bundle = new Bundle();
        // Keys are renamed here, for example shop_id to shopId and dd_shop_id to ddShopId, and the
        // shop ids are added only when present.
        if (map.containsKey("shop_id")) {
            bundle.putString("shopId", map.get("shop_id"));
        }
        if (map.containsKey("dd_shop_id")) {
            bundle.putString("ddShopId", map.get("dd_shop_id"));
        }
        // These three keys are written even when absent, as null values.
        bundle.putString("sourcePage", map.get("source_page"));
        bundle.putString("sourceContent", map.get("source_content"));
        bundle.putString("shopType", map.get("shop_type"));
        // data and room_id are skipped when missing or empty. URLDecoder.decode(String) uses the
        // platform default charset; for example, a%3Db%26c becomes a=b&c.
        if (!TextUtils.isEmpty(map.get("data"))) {
            bundle.putString("data", URLDecoder.decode(map.get("data")));
        }

        if (!TextUtils.isEmpty(map.get("room_id"))) {
            bundle.putString("roomId", map.get("room_id"));
        }

        return bundle;
    }
}
