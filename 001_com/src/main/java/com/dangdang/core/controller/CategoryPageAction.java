/*
 * Converts parsed link parameters into a category-page Bundle by renaming two keys. It is built on
 * the map-based superclass without the extra numeric argument.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class CategoryPageAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    CategoryPageAction(PagerTransferAction action, Context context, String url) {
        super(context, url);
        this.action = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> params) {
        // A supported Robust patch result replaces the body entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 27948, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        // With params {cids=5, pagesize=20} the Bundle holds cid=5 and page_size=20, and any other
        // entry in the map is dropped.
        bundle.putString("cid", params.get("cids"));
        bundle.putString("page_size", params.get("pagesize"));
        return bundle;
    }
}
