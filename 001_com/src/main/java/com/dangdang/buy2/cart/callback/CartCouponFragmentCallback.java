package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.fragment.CartCouponFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * After a coupon selection, the tag "cart_coupon_fragment" always goes to dismissFragment first. The
 * cart is reloaded only when hasEdit is true and the view is present.
 */
public final class CartCouponFragmentCallback implements CartCouponFragment.SelectListener {
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartCouponFragmentCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onSelected(boolean hasEdit) {
        if (!PatchProxy.proxy(new Object[]{hasEdit ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 7610, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.holder.dismissFragment("cart_coupon_fragment");
            if (hasEdit && this.holder.view != null) {
                this.holder.view.loadCart();
            }
        }
    }
}
