/*
 * Supplies a one-entry Bundle from a link's parameters by renaming "page_id" to "pageid". The
 * constructor hands 8401 to the BaseMapTransferAction constructor along with the context and link.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PageParamTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    PageParamTransferAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        super(context, str, 8401);
        this.action = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        // A patch reported as supported returns its own Bundle and skips the mapping.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28096, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // The underscore is dropped from the output key: {page_id=3} gives {pageid="3"}. A missing
        // page_id stores null.
        bundle.putString("pageid", map.get("page_id"));
        return bundle;
    }
}
