/*
 * Copies five values from the parameter map into a Bundle for the page this action opens. The
 * constructor passes the context, the weight and the number 5005 to BaseMapTransferAction. The
 * enclosing PagerTransferAction is kept in a field but not read here.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ActivityAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect97;
    final PagerTransferAction action;

    ActivityAction(PagerTransferAction action, Context mContext, String weight) {
        super(mContext, weight, 5005);
        this.action = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> param) {
        // When a Robust hot patch is installed for method 28025, its Bundle is returned and the
        // body below is skipped.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{param}, this, patchRedirect97, false, 28025,
                new Class[]{Map.class}, Bundle.class);
        if (localPatchProxyResult.isSupported)
            return (Bundle) localPatchProxyResult.result;

        Bundle bundle = new Bundle();
        bundle.putString("activity_id", param.get("activity_id"));
        bundle.putString("shop_id", param.get("shop_id"));
        // The map key show_type is stored as showType, and the other four keys keep their names. A
        // key that is missing from the map is stored as a null value; it does not cause a null
        // return.
        bundle.putString("showType", param.get("show_type"));
        bundle.putString("isreco", param.get("isreco"));
        bundle.putString("is_tomorrow", param.get("is_tomorrow"));

        return bundle;
    }
}
