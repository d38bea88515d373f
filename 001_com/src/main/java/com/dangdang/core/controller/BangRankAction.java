/*
 * Turns the query map of a rank link into a Bundle that carries six ranking fields under their own
 * names. The constructor passes the context, the URL and the value 6520 to BaseMapTransferAction,
 * and buildBundleFromMap does the copying.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class BangRankAction extends BaseMapTransferAction {
    /**
     * This is the hook for the Robust hotfix library, which PatchProxy.proxy consults at the top
     * of the method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    BangRankAction(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url, 6520);
        this.pagerTransferAction = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> originUrlMap) {
        // When a patch reports the call as supported, the patched Bundle is returned and none of
        // the copying runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originUrlMap}, this, changeQuickRedirect, false, 27977, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Each key is copied unchanged, and a key absent from the map puts null under that key.
        Bundle bundle = new Bundle();
        bundle.putString("cat_path", originUrlMap.get("cat_path"));
        bundle.putString("bang_name", originUrlMap.get("bang_name"));
        bundle.putString("bang_name_text", originUrlMap.get("bang_name_text"));
        bundle.putString("cat_path_text", originUrlMap.get("cat_path_text"));
        bundle.putString("time_region_text", originUrlMap.get("time_region_text"));
        bundle.putString("time_region", originUrlMap.get("time_region"));
        return bundle;
    }
}
