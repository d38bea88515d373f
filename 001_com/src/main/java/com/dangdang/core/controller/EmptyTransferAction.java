/*
 * Gives BaseMapTransferAction an empty Bundle for any parsed map, so no link parameter reaches the
 * target. Only a patch reported by PatchProxy can return something else.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class EmptyTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    EmptyTransferAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        super(context, str, (byte) 0);
        this.action = pagerTransferAction;
    }

    @Override // com.dangdang.core.controller.BaseMapTransferAction
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28090, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // A fresh instance is created on each unpatched call, so a caller that adds entries to it
        // does not affect later calls.
        return new Bundle();
    }
}
