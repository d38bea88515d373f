/*
 * Splits parsed link parameters between named Bundle keys and a leftover map. Three entries are
 * moved out, one is copied, action is discarded, and what remains travels as a serializable params
 * entry.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public final class CouponApplyAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    CouponApplyAction(PagerTransferAction action, Context context, String url) {
        super(context, url, 4202);
        this.action = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 27945, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        // remove both returns the value and deletes the key, so the caller's map is changed and
        // these keys are absent from the params entry.
        bundle.putString("APPLY_ID", params.remove("apply_id"));
        bundle.putString("activity_id", params.remove("id"));
        bundle.putString("coupon_money_type", params.remove("apply_money_type"));
        // Read with get, so coupon_source appears twice: as its own key and again inside params.
        bundle.putString("coupon_source", params.get("coupon_source"));
        params.remove("action");
        bundle.putSerializable("params", (HashMap) params);
        return bundle;
    }
}
