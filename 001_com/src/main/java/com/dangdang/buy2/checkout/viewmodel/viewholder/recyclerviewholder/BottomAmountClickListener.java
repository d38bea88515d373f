/*
 * Click handler for one row in the bottom amount list of the checkout detail holder. At click
 * time, the position fixed when the listener was built indexes the model's bottom amount list.
 * That row's amount type string is parsed to an int and passed to the presenter's showFeeDetail,
 * which shows the fee breakdown for that type.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.AmountEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.dangdang.core.utils.NumberParser;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BottomAmountClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutDetailViewHolder holder;

    final CheckoutContract.Presenter presenter;

    final CheckoutListModel model;

    /**
     * Row index captured when the listener is built. It must still be in range when the click
     * arrives, because get(position) has no bounds check.
     */
    final int position;

    BottomAmountClickListener(CheckoutDetailViewHolder checkoutDetailViewHolder, CheckoutContract.Presenter presenter, CheckoutListModel checkoutListModel, int i) {
        this.holder = checkoutDetailViewHolder;
        this.presenter = presenter;
        this.model = checkoutListModel;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit calls bracket the whole body, so the exit call runs whether the
        // patched path or the normal path was taken.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9086, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The list is read on each click, so it reflects whatever amount data the model holds
            // at that moment. NumberParser.toInt turns the type string into the int that
            // showFeeDetail takes.
            this.presenter.showFeeDetail(NumberParser.toInt(this.model.getAmount().getBottomAmount().get(this.position).getAmountType()));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
