/*
 * Handles taps on a checkout row's package option. If the product order's package info is
 * disabled, the presenter shows that info's conflict message; otherwise it opens the edit page for
 * this row position. NBS instrumentation enter and exit calls bracket every path, including the
 * hot-patch early return.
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
public final class PackageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutProductRootViewHolder holder;
    final CheckoutListModel model;
    final CheckoutContract.Presenter presenter;
    /**
     * Row index forwarded to openEditPage so the edit page targets the tapped row.
     */
    final int position;

    PackageClickListener(CheckoutProductRootViewHolder holder, CheckoutListModel model, CheckoutContract.Presenter presenter, int position) {
        this.holder = holder;
        this.model = model;
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit is called before returning so each onClickEventEnter stays paired with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9118, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The disabled state is read from the model on each tap, so it reflects the model at tap
        // time, not at bind time.
        if (model.getProductOrder().getPackageInfo().isDisable()) {
            presenter.showMessage(model.getProductOrder().getPackageInfo().getConflictMessage());
        } else {
            presenter.openEditPage(null, 6, position, true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
