/*
 * Sends the whole parameter map to the target page, minus its action key, as one Serializable
 * value under params. The constructor passes the context, the weight and 7021 to
 * BaseMapTransferAction.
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

public final class ParamsAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect100;
    final PagerTransferAction action;

    ParamsAction(PagerTransferAction action, Context mContext, String weight) {
        super(mContext, weight, 7021);
        this.action = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> param) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{param}, this, patchRedirect100, false, 28028,
                new Class[]{Map.class}, Bundle.class);
        if (localPatchProxyResult.isSupported)
            return (Bundle) localPatchProxyResult.result;

        // This removes action from the map the caller passed in, not from a copy.
        param.remove("action");
        Bundle bundle = new Bundle();
        // The cast succeeds only if the map's runtime class implements Serializable, as HashMap
        // does. Otherwise it throws ClassCastException.
        bundle.putSerializable("params", (Serializable) param);
        return bundle;
    }
}
