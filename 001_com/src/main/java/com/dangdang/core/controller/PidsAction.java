/*
 * Copies the pids value from the parameter map into a Bundle under the same key, with no check.
 * The constructor passes the context, the weight and 7406 to BaseMapTransferAction. A Robust patch
 * for method 28036 can replace the body.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PidsAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect103;
    final PagerTransferAction action;

    PidsAction(PagerTransferAction action, Context mContext, String weight) {
        super(mContext, weight, 7406);
        this.action = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> param) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{param}, this, patchRedirect103, false, 28036,
                new Class[]{Map.class}, Bundle.class);
        if (localPatchProxyResult.isSupported)
            return (Bundle) localPatchProxyResult.result;

        Bundle bundle = new Bundle();
        // A missing pids key stores a null value; unlike the pid actions, it never returns null.
        bundle.putString("pids", param.get("pids"));
        return bundle;
    }
}
