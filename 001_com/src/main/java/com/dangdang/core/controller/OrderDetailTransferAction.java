/*
 * Builds the Bundle for an order detail page by reading the orderid query parameter of the base
 * url and storing it as order_id. A link that cannot be parsed ends the action and returns null,
 * and nothing is logged.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class OrderDetailTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    OrderDetailTransferAction(PagerTransferAction activity, Context context, String url) {
        super(context, url);
        this.action = activity;
    }

    final PagerTransferAction action;

    @Override
    public final Bundle buildBundle(String lastPageId, String categoryName, int subjectId, String closeExtra) {
        // When a Robust redirect handles this method, its result is returned directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastPageId, categoryName, subjectId, closeExtra}, this,
                changeQuickRedirect, false, 28079,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        Bundle bundle = new Bundle();
        Map<String, String> map = SchemeUrlUtils.parseParams(url);
        // markFinished runs before the null return, as in the other actions that parse url.
        if (map == null) {
            markFinished();
            return null;
        }
        // order_id
        bundle.putString("order_id", map.get("orderid"));
        // The Bundle holds only order_id, taken from the link's orderid parameter, or null when
        // that parameter is absent.
        return bundle;
    }
}
