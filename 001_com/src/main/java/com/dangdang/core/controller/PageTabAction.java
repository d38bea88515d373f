/*
 * Copies three parsed link parameters into a Bundle under the same key names, page_id, tab and
 * title, with no renaming or defaults.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PageTabAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    PageTabAction(PagerTransferAction action, Context context, String url) {
        super(context, url);
        this.action = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> params) {
        // When a supported Robust patch exists, its result is returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 27947, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("page_id", params.get("page_id"));
        bundle.putString("tab", params.get("tab"));
        bundle.putString("title", params.get("title"));
        return bundle;
    }
}
