/*
 * Orders CartProduct2 rows by productName using String.compareTo. That compares UTF-16 code units
 * one by one, not with locale-aware collation.
 */
package com.dangdang.buy2.cart.fragment;

import android.text.TextUtils;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

/**
 * 描述：商品名称比较器
 */
public final class ProductNameComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartBatchCleanFragment fragment;

    ProductNameComparator(CartBatchCleanFragment f) {
        fragment = f;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Both casts throw ClassCastException if the sorted list holds anything other than
        // CartProduct2, the cart rows the batch clean page sorts.
        CartProduct2 o11 = (CartProduct2) o1;
        CartProduct2 o22 = (CartProduct2) o2;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o11, o22}, this, changeQuickRedirect, false, 8714,
                new Class[]{CartProduct2.class, CartProduct2.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Both names must be non-empty to get an ordering. For example, Apple against Banana gives
        // a negative value, while any pair where either name is null or empty compares as equal
        // (0).
        if (!TextUtils.isEmpty(o11.productName) && !TextUtils.isEmpty(o22.productName)) {
            return o11.productName.compareTo(o22.productName);
        } else {
            return 0;
        }
    }
}
