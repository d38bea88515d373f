/*
 * Passes the source query value on as a source extra and copies nothing else.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class SourceParamBuilder extends BaseMapTransferAction {
    final PagerTransferAction pagerAction;

    SourceParamBuilder(PagerTransferAction pagerAction, Context context, String context2url) {
        // Like ProductOrderParamsBuilder, this hands the base a byte 0 rather than a numeric id.
        super(context, context2url, (byte) 0);
        this.pagerAction = pagerAction;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, redirect, false, 28062, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // A map without source still yields a Bundle, holding a null source entry.
        Bundle extras = new Bundle();
        extras.putString("source", params.get("source"));
        return extras;
    }
}
