/*
 * Turns the stored query into search extras, as an inner TrackedAction of the PagerTransferAction
 * it is built with. A url without "//" is not treated as a page: markIntentOnly is called and null
 * is returned, with no event. Otherwise reportPageEvent runs, "action" is set to "all_search", and
 * each parsed parameter is copied into the bundle. Keys containing "att[]" are instead
 * concatenated into one "att_key" string. PatchProxy may return its own Bundle before any of this.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * Passes the query parameters on as search extras; "att[]" parameters are joined
 * into a single "att_key" string.
 */
public final class SearchAttrAction extends PagerTransferAction.TrackedAction {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final String query;

    SearchAttrAction(PagerTransferAction view, Context target, String action, String query) {
        // TrackedAction is an inner class of PagerTransferAction, so view.super makes view its
        // enclosing instance.
        view.super(target, action);
        this.transferAction = view;
        this.query = query;
    }

    @Override
    public Bundle createExtras(String route, String action, int pageId, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{route, action, pageId, source}, this, redirector, false, 23870, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Checked before reporting, so an intent-only url records no page event.
        if (!this.url.contains("//")) {
            markIntentOnly();
            return null;
        }
        reportPageEvent(route, pageId, source);
        Map<String, String> map = UrlUtils.parseParams(this.query);
        if (null != map) {
            // Overwrites any action parameter from the query, so the bundle always has action
            // "all_search" when a map exists.
            map.put("action", "all_search");
            Bundle bundle = new Bundle();
            StringBuilder buf = new StringBuilder(128);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // For keys "att[]a"="x" and "att[]b"="y", the builder ends as
                // "att[]a=x&att[]b=y&", with a trailing "&", in the map's iteration order. These
                // keys are not copied individually.
                if (entry.getKey().contains("att[]")) {
                    buf.append(entry.getKey());
                    buf.append("=");
                    buf.append(entry.getValue());
                    buf.append("&");
                } else {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }
            // att_key is only set when at least one att[] key was seen.
            if (buf.length() > 0) {
                bundle.putString("att_key", buf.toString());
            }
            return bundle;
        }
        return null;
    }
}
