/*
 * Copies the page_id entry of the non-null map given to buildBundleFromMap into a new Bundle under
 * "PID". When a hot patch on redirect reports support, its Bundle is returned instead.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PageIdHandler extends BaseMapTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;

    PageIdHandler(PagerTransferAction action, Context context, String action_url) {
        super(context, action_url, 6560);
        this.transferAction = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, redirect, false, 28156, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // The key is renamed from page_id to PID, and a missing page_id stores null under PID.
        bundle.putString("PID", map.get("page_id"));
        return bundle;
    }
}
