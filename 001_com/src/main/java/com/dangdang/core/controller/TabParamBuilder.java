/*
 * Forwards the tab query value as a tab extra. The base receives 7206 and true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class TabParamBuilder extends BaseMapTransferAction {
    final PagerTransferAction pagerAction;

    TabParamBuilder(PagerTransferAction pagerAction, Context context, String context2url) {
        super(context, context2url, 7206, true);
        this.pagerAction = pagerAction;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, redirect, false, 28064, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // A missing tab still produces a Bundle, holding a null tab entry.
        Bundle extras = new Bundle();
        extras.putString("tab", params.get("tab"));
        return extras;
    }
}
