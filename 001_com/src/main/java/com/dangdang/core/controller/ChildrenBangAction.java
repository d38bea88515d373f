/*
 * Builds a ranking Bundle flagged with isChildren set to 1. It copies the same six fields as the
 * plain rank action plus price_region. The constructor calls the two-argument
 * BaseMapTransferAction constructor, with no extra number.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ChildrenBangAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    ChildrenBangAction(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url);
        this.pagerTransferAction = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> originUrlMap) {
        // A supported hotfix patch returns its Bundle before any field is copied.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originUrlMap}, this, changeQuickRedirect, false, 27978, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        // isChildren is stored as the int 1, not a string, so a reader must fetch it with getInt.
        bundle.putInt("isChildren", 1);
        bundle.putString("cat_path", originUrlMap.get("cat_path"));
        bundle.putString("bang_name", originUrlMap.get("bang_name"));
        bundle.putString("bang_name_text", originUrlMap.get("bang_name_text"));
        bundle.putString("cat_path_text", originUrlMap.get("cat_path_text"));
        bundle.putString("time_region_text", originUrlMap.get("time_region_text"));
        bundle.putString("time_region", originUrlMap.get("time_region"));
        // price_region is the one field this action adds to the rank set. A link without it stores
        // null.
        bundle.putString("price_region", originUrlMap.get("price_region"));
        return bundle;
    }
}
