/*
 * Builds the request parameter map for an immediate-buy checkout. Each public builder arrives at a
 * products_id_count value, either by formatting a product id and quantity as "id.count" or by
 * taking one ready-made. It then hands that value to buildBaseParams, which puts it into a new
 * HashMap with the fixed immediately_buy flag and the checkout type. Every method first offers the
 * call to Robust's PatchProxy and returns the patched result when it reports isSupported.
 */
package com.dangdang.business.checkout;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class BuyNowParams {

    /**
     * Static Robust hook that every PatchProxy.proxy call in this class consults.
     */
    public static ChangeQuickRedirect quickRedirect;

    public static HashMap<String, String> buildParams(String productId, String checkoutType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productId, checkoutType}, null, quickRedirect, true, 1276, new Class[]{String.class, String.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // The quantity is fixed at one, so productId "123" gives "123.1".
        return buildBaseParams(checkoutType, String.format("%s.1", productId));
    }

    public static HashMap<String, String> buildIndexedParams(String productId, String checkoutType, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productId, checkoutType, Integer.valueOf(count)}, null, quickRedirect, true, 1278, new Class[]{String.class, String.class, Integer.TYPE}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // For example, productId "123" with count 3 gives "123.3". The count is not checked, so 0
        // or a negative number is written as it is.
        return buildBaseParams(checkoutType, String.format("%s.%s", productId, Integer.valueOf(count)));
    }

    @NonNull
    private static HashMap<String, String> buildBaseParams(String checkoutType, String productsIdCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{checkoutType, productsIdCount}, null, quickRedirect, true, 1280, new Class[]{String.class, String.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // A new map is made on each call, so one caller's changes never reach another caller's
        // result.
        HashMap<String, String> params = new HashMap<>();
        params.put("immediately_buy", "1");
        params.put("checkout_type", checkoutType);
        params.put("products_id_count", productsIdCount);
        return params;
    }

    /**
     * Passes productsIdCount through unchanged, for callers that already hold a formatted value.
     */
    public static HashMap<String, String> buildDirectParams(String checkoutType, String productsIdCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{checkoutType, productsIdCount}, null, quickRedirect, true, 1281, new Class[]{String.class, String.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        return buildBaseParams(checkoutType, productsIdCount);
    }
}
