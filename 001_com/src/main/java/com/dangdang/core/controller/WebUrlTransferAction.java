/*
 * Copies the link's "url" parameter into a Bundle under the same key, using the two-argument
 * BaseMapTransferAction constructor.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class WebUrlTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    WebUrlTransferAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        super(context, str);
        this.action = pagerTransferAction;
    }

    @Override // com.dangdang.core.controller.BaseMapTransferAction
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28099, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // The value is passed through as given, with no decoding or validation here. All other
        // parameters of the link are dropped.
        bundle.putString("url", map.get("url"));
        return bundle;
    }
}
