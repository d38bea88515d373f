/*
 * Copies page_id and map_id from a parsed link map into a Bundle under the same names; 7408 is
 * handed to the base constructor.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PageMapTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    PageMapTransferAction(PagerTransferAction activity, Context context, String url) {
        super(context, url, 7408);
        this.action = activity;
    }

    final PagerTransferAction action;

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        // When a Robust redirect is supported, its Bundle is used instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 28082,
                new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        Bundle bundle = new Bundle();
        // Both keys are always written, and a missing parameter is stored as null.
        bundle.putString("page_id", map.get("page_id"));
        bundle.putString("map_id", map.get("map_id"));
        return bundle;
    }
}
