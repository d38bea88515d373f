/*
 * Turns a link's parsed parameters into the Bundle a target page reads. BaseMapTransferAction
 * supplies the map to buildBundleFromMap and receives the Bundle, and this class copies "applyid"
 * under the key "APPLY_ID".
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ApplyIdTransferAction extends BaseMapTransferAction {
    /**
     * Shared patch hook that the PatchProxy.proxy check at the top of buildBundleFromMap consults.
     */
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    ApplyIdTransferAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        super(context, str, (byte) 0);
        this.action = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28101, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // Only this one key is written. For example, {applyid=77} gives {APPLY_ID="77"}, and a map
        // without "applyid" stores null under APPLY_ID.
        bundle.putString("APPLY_ID", map.get("applyid"));
        return bundle;
    }
}
