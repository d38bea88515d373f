/*
 * Builds the Bundle for a shop page from the parameters of targetUrl. Optional keys are copied
 * only when present, the others are written even when absent, and two ints are added: a fixed
 * ntalkerType and the caller's subjectId as page_id. Nothing is logged, and isHandledLocally
 * reports true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ShopPageTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean isHandledLocally() {
        return true;
    }

    ShopPageTransferAction(PagerTransferAction activity, Context context, String url, String targetUrl) {
        super(context, url);
        this.action = activity;
        this.targetUrl = targetUrl;
    }

    final PagerTransferAction action;
    final String targetUrl;

    @Override
    public final Bundle buildBundle(String lastPageId, String categoryName, int subjectId, String closeExtra) {
        // When a Robust redirect is supported, its Bundle is returned immediately.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastPageId, categoryName, subjectId, closeExtra}, this,
                changeQuickRedirect, false, 28070,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        Bundle bundle = new Bundle();
        // Keys keep their snake_case link names here, unlike the camel-case keys of
        // ShopTrackTransferAction.
        Map<String, String> map = SchemeUrlUtils.parseParams(targetUrl);
        // The containsKey guards leave shop_id, dd_shop_id, data, setting_id and user_name out of
        // the Bundle entirely when they are absent.
        if (map.containsKey("shop_id")) {
            bundle.putString("shop_id", map.get("shop_id"));
        }

        if (map.containsKey("dd_shop_id")) {
            bundle.putString("dd_shop_id", map.get("dd_shop_id"));
        }

        // These three keys, and entrancetype below, are put unconditionally, so the Bundle holds a
        // null value when the link lacks them.
        bundle.putString("source_page", map.get("source_page"));
        bundle.putString("source_content", map.get("source_content"));
        bundle.putString("shop_type", map.get("shop_type"));

        if (map.containsKey("data")) {
            bundle.putString("data", map.get("data"));
        }

        bundle.putString("entrancetype", map.get("entrancetype"));
        if (map.containsKey("setting_id")) {
            bundle.putString("setting_id", map.get("setting_id"));
        }
        if (map.containsKey("user_name")) {
            bundle.putString("user_name", map.get("user_name"));
        }

        // ntalkerType is always 1.
        bundle.putInt("ntalkerType", 1);
        // page_id is stored as an int taken from subjectId, not from any page_id in the link.
        bundle.putInt("page_id", subjectId);

        return bundle;
    }
}
