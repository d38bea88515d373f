/*
 * Builds a Bundle from the item_id and promotion_id entries of the non-null parameter map that
 * BaseMapTransferAction passes to buildBundleFromMap. A hot patch on redirect gets the chance to
 * answer first.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ItemPromotionHandler extends BaseMapTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;

    ItemPromotionHandler(PagerTransferAction action, Context context, String action_url) {
        super(context, action_url, 5129);
        this.transferAction = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, redirect, false, 28150, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // Both keys are copied under their own names, and an absent key is stored as null rather
        // than skipped.
        bundle.putString("item_id", map.get("item_id"));
        bundle.putString("promotion_id", map.get("promotion_id"));
        return bundle;
    }
}
