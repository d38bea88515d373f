/*
 * Orders CartRowItem objects by label for NewCartRequest, which alone can build the comparator
 * through the package-private constructor. Items arrive as raw Objects and are cast, so any other
 * type throws ClassCastException.
 */
package com.dangdang.buy2.cart.request;

import android.text.TextUtils;

import com.dangdang.buy2.cart.model.CartRowItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

// 按 label 倒序排列，label 为空的排在最后
public final class CartItemComparator implements Comparator {
    public static ChangeQuickRedirect patchRedirect;
    final NewCartRequest cartRequest;

    CartItemComparator(NewCartRequest cartRequest) {
        this.cartRequest = cartRequest;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        CartRowItem cartRowItem = (CartRowItem) obj;
        CartRowItem cartRowItem2 = (CartRowItem) obj2;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cartRowItem, cartRowItem2}, this, patchRedirect, false, 7712, new Class[]{CartRowItem.class, CartRowItem.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Emptiness scores 1, so an empty label against "A" gives 1 - 0 = 1 and sorts after it,
        // "A" against an empty label gives -1, and two empty labels tie at 0.
        if (TextUtils.isEmpty(cartRowItem.label) || TextUtils.isEmpty(cartRowItem2.label)) {
            return (TextUtils.isEmpty(cartRowItem.label) ? 1 : 0) - (TextUtils.isEmpty(cartRowItem2.label) ? 1 : 0);
        }
        // Arguments are swapped: "B" against "A" yields "A".compareTo("B") < 0, so "B" comes
        // first.
        return cartRowItem2.label.compareTo(cartRowItem.label);
    }
}
