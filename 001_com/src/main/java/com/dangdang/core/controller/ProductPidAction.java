/*
 * Reads productid from the parameter map and returns it in a Bundle under the key pid. The
 * constructor passes the context, the weight and 7109 to BaseMapTransferAction. A Robust patch for
 * method 28030 can replace the body.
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

public final class ProductPidAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect101;
    final PagerTransferAction action;

    ProductPidAction(PagerTransferAction action, Context mContext, String weight) {
        super(mContext, weight, 7109);
        this.action = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> paramss) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramss}, this, patchRedirect101, false, 28030,
                new Class[]{Map.class}, Bundle.class);
        if (localPatchProxyResult.isSupported)
            return (Bundle) localPatchProxyResult.result;

        String pid = paramss.get("productid");
        // The key is read as productid but stored as pid. An empty or missing value makes the
        // method return null.
        if (StringUtils.isEmpty(pid)) return null;

        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        return bundle;
    }
}
