/*
 * Copies the "authorid" and "anchor" parameters of a link into a Bundle under unchanged names,
 * inside the BaseMapTransferAction flow that calls buildBundleFromMap with the parsed map.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class AuthorTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    AuthorTransferAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        // Passes 7213 as the third constructor argument, where several sibling actions pass (byte)
        // 0 or no third argument; BaseMapTransferAction decides what it does.
        super(context, str, 7213);
        this.action = pagerTransferAction;
    }

    @Override // com.dangdang.core.controller.BaseMapTransferAction
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28092, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // Each key is copied on its own, so a link with only authorid yields {authorid=...,
        // anchor=null}.
        bundle.putString("authorid", map.get("authorid"));
        bundle.putString("anchor", map.get("anchor"));
        return bundle;
    }
}
