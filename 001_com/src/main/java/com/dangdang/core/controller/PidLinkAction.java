/*
 * Takes a non-empty pid from the parameter map and returns it alone in a Bundle under pid. Unlike
 * the sibling map actions, only the context and weight go to the super constructor, with no extra
 * number. A Robust patch for method 28027 can replace the body.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PidLinkAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect99;
    final PagerTransferAction action;

    PidLinkAction(PagerTransferAction action, Context mContext, String weight) {
        super(mContext, weight);
        this.action = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> param) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{param}, this, patchRedirect99, false, 28027,
                new Class[]{Map.class}, Bundle.class);
        if (localPatchProxyResult.isSupported)
            return (Bundle) localPatchProxyResult.result;

        String pid = param.get("pid");
        // A missing or empty pid makes the method return null, not a Bundle without pid.
        if (StringUtils.isEmpty(pid)) return null;

        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        return bundle;
    }
}
