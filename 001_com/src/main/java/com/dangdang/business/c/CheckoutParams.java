/*
 * Builds the parameter map for an immediate-buy checkout. The three public entry points differ
 * only in how they form the products_id_count value. singleItemParams uses an id with count 1,
 * multiItemParams uses an id with a given count, and rawParams takes a ready string. Each hands
 * that value to buildParams, which adds the fixed immediately_buy flag and the checkout type.
 * Every method first asks the Robust PatchProxy whether a patch replaces it, and returns the
 * patched result if so.
 */
package com.dangdang.business.c;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * 立即购买的结算参数
 */
public final class CheckoutParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static HashMap<String, String> singleItemParams(String productId, String checkoutType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productId, checkoutType}, null, changeQuickRedirect, true, 1148, new Class[]{String.class, String.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // The count is fixed at one, so product id "123" gives "123.1"; a null id would format as
        // "null.1".
        return buildParams(checkoutType, String.format("%s.1", new Object[]{productId}));
    }

    public static HashMap<String, String> multiItemParams(String productId, String checkoutType, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productId, checkoutType, count}, null, changeQuickRedirect, true, 1150, new Class[]{String.class, String.class, int.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // Product id "123" with count 3 gives "123.3"; the count is not checked, so zero or
        // negative values pass through as written.
        return buildParams(checkoutType, String.format("%s.%s", new Object[]{productId, Integer.valueOf(count)}));
    }

    public static HashMap<String, String> rawParams(String checkoutType, String productsIdCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{checkoutType, productsIdCount}, null, changeQuickRedirect, true, 1153, new Class[]{String.class, String.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // The string is stored unchanged, so the caller must already supply it in the id.count
        // form the other builders produce.
        return buildParams(checkoutType, productsIdCount);
    }

    @NonNull
    private static HashMap<String, String> buildParams(String checkoutType, String productsIdCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{checkoutType, productsIdCount}, null, changeQuickRedirect, true, 1152, new Class[]{String.class, String.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // A new map is created on each call, so callers may add to or change it without affecting
        // later calls.
        HashMap<String, String> params = new HashMap<>();
        params.put("immediately_buy", "1");
        params.put("checkout_type", checkoutType);
        params.put("products_id_count", productsIdCount);
        return params;
    }
}
