/*
 * Hands the whole parsed query map to the next screen as a single serializable extra,
 * SPECIAL_PARAM, instead of copying individual keys. The base constructor receives 8700.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Map;

public final class SpecialParamBuilder extends BaseMapTransferAction {
    final PagerTransferAction pagerAction;

    SpecialParamBuilder(PagerTransferAction pagerAction, Context context, String context2url) {
        super(context, context2url, 8700);
        this.pagerAction = pagerAction;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, redirect, false, 28057, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle extras = new Bundle();
        // The cast requires the runtime map to implement Serializable. HashMap does; a map type
        // that does not would throw ClassCastException here.
        extras.putSerializable("SPECIAL_PARAM", (Serializable) params);
        return extras;
    }
}
