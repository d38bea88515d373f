/*
 * Copies the id parameter from a parsed link map into a Bundle under the same key; the base is
 * built with only the context and url.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class IdTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    IdTransferAction(PagerTransferAction activity, Context context, String url) {
        super(context, url);
        this.action = activity;
    }

    final PagerTransferAction action;

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        // A Robust redirect, when supported, returns its own Bundle here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 28072,
                new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        Bundle bundle = new Bundle();
        // The map is declared @NonNull, so there is no null check; a missing id is stored as null.
        bundle.putString("id", map.get("id"));
        return bundle;
    }

}
