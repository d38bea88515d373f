/*
 * Click handler for the coupon row of the other-options holder. If the model's coupon main page
 * reports enabled, it asks the presenter to open a float layer with type code 7 at the bound
 * position. If the coupon block is disabled, the click is ignored.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponSwitchClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutOtherViewHolder holder;

    final CheckoutListModel model;

    final CheckoutContract.Presenter presenter;

    /**
     * Adapter position captured when the listener is built and passed to the presenter unchanged.
     */
    final int position;

    CouponSwitchClickListener(CheckoutOtherViewHolder checkoutOtherViewHolder, CheckoutListModel checkoutListModel, CheckoutContract.Presenter presenter, int i) {
        this.holder = checkoutOtherViewHolder;
        this.model = checkoutListModel;
        this.presenter = presenter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // isIsEnable is read at click time, so a coupon block that became disabled after binding
        // stops the float layer from opening.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9105, new Class[]{View.class}, Void.TYPE).isSupported && this.model.getCoupon().getMainPage().isIsEnable()) {
            // Arguments are null, layer type 7, the bound position and true. The other select
            // listeners make the same call with types 1 and 8.
            this.presenter.showFloatLayer(null, 7, this.position, true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
