/*
 * Maps already parsed link parameters to a category-list Bundle. The superclass gets an extra
 * numeric argument here, and buildBundleFromMap only renames keys and adds one fixed value.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class CategoryListAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    CategoryListAction(PagerTransferAction action, Context context, String url) {
        super(context, url, 6942);
        this.action = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 27949, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        // Keys are renamed, not kept: cids arrives as cid and pagesize as page_size, and absent
        // keys store null.
        bundle.putString("cid", params.get("cids"));
        bundle.putString("page_size", params.get("pagesize"));
        // The only fixed value, so type is 1 even when the map is empty.
        bundle.putInt("type", 1);
        return bundle;
    }
}
