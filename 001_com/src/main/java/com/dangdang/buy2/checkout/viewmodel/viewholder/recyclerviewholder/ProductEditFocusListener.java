/*
 * Tells the presenter when a product row's field gains or loses focus. It reads the product from
 * the row holder's item, which must be a CheckoutProductItem, and adds the row position only on
 * focus loss. A hot patch can take over the whole call.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;
import android.widget.EditText;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.CheckoutProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductEditFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutProductRootViewHolder holder;
    final CheckoutContract.Presenter presenter;
    final int position;

    ProductEditFocusListener(CheckoutProductRootViewHolder checkoutProductRootViewHolder, CheckoutContract.Presenter presenter2, int i) {
        this.holder = checkoutProductRootViewHolder;
        this.presenter = presenter2;
        this.position = i;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // z is the new focus state, boxed as a Byte of 1 or 0 for PatchProxy. When a patch handles
        // the call, the presenter hears nothing.
        if (PatchProxy.proxy(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 10516, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Focus loss is reported only when the view is an EditText, and other views losing focus
        // are ignored. Focus gain is reported for any view type.
        if (!z) {
            if (view instanceof EditText) {
                // The cast happens at event time, so the holder's current item is used, not the
                // one present when the listener was built.
                this.presenter.onFocusLost(((CheckoutProductItem) this.holder.item).product, this.position);
            }
        } else {
            this.presenter.onFocusGained(((CheckoutProductItem) this.holder.item).product);
        }
    }
}
