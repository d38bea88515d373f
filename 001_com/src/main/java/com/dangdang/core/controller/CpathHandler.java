/*
 * buildBundleFromMap receives a non-null parameter map from BaseMapTransferAction and copies its
 * "cpath" entry into a new Bundle. A missing key is stored as null. The constant passed to super
 * goes to the base class unchanged, and a hot patch on redirect can answer first.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class CpathHandler extends BaseMapTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;

    CpathHandler(PagerTransferAction action, Context context, String action_url) {
        super(context, action_url, 6540);
        this.transferAction = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, redirect, false, 28157, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("cpath", map.get("cpath"));
        return bundle;
    }
}
