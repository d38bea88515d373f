/*
 * Copies tab from the parameter map into a Bundle under the same key. The constructor passes the
 * context, the weight, 7003 and true to BaseMapTransferAction. A Robust patch for method 28026 can
 * replace the body.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class TabAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect98;
    final PagerTransferAction action;

    TabAction(PagerTransferAction action, Context mContext, String weight) {
        super(mContext, weight, 7003, true);
        this.action = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> param) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{param}, this, patchRedirect98, false, 28026,
                new Class[]{Map.class}, Bundle.class);
        if (localPatchProxyResult.isSupported)
            return (Bundle) localPatchProxyResult.result;

        Bundle bundle = new Bundle();
        // A missing tab is stored as null; the method never returns null itself.
        bundle.putString("tab", param.get("tab"));
        return bundle;
    }
}
