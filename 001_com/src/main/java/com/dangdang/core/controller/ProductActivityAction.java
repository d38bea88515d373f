/*
 * Copies two link parameters into a Bundle for BaseMapTransferAction. "pid" keeps its name and
 * "activity_id" is stored as "activityid".
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ProductActivityAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    ProductActivityAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        super(context, str, (byte) 0);
        this.action = pagerTransferAction;
    }

    @Override // com.dangdang.core.controller.BaseMapTransferAction
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        // A supported patch short-circuits the method, so the two puts below do not run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28088, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // Example: {pid=100, activity_id=5} gives {pid="100", activityid="5"}. If either key is
        // missing, null is stored under its output name.
        bundle.putString("pid", map.get("pid"));
        bundle.putString("activityid", map.get("activity_id"));
        return bundle;
    }
}
