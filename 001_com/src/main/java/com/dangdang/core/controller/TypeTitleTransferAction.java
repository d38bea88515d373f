/*
 * Builds a Bundle with "type" taken from the link's "key" parameter and "title" taken from
 * "title". It uses the four-argument BaseMapTransferAction constructor with 7163 and true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class TypeTitleTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    TypeTitleTransferAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        super(context, str, 7163, true);
        this.action = pagerTransferAction;
    }

    @Override // com.dangdang.core.controller.BaseMapTransferAction
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28103, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // The output key differs from the source, so {key=novel, title=New} gives {type="novel",
        // title="New"}.
        bundle.putString("type", map.get("key"));
        bundle.putString("title", map.get("title"));
        return bundle;
    }
}
