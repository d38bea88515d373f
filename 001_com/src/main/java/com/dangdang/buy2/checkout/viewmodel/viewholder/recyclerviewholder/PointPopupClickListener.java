/*
 * On tap, opens the points popup. It first reports an event to the presenter, then shows a styled
 * dialog built from the points main page popup's content, first button text and title.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PointMainPage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PointPopupClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOtherViewHolder holder;
    final CheckoutContract.Presenter presenter;
    final CheckoutListModel model;

    PointPopupClickListener(CheckoutOtherViewHolder holder, CheckoutContract.Presenter presenter, CheckoutListModel model) {
        this.holder = holder;
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Robust hot-patch hook; onClickEventExit runs before the early return to keep the
        // instrumentation calls paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9112, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Reported before the dialog is built, so the event is still recorded if reading the popup
        // data throws.
        presenter.showResult(2200, 7508, "floor=积分#type=进提示弹框");
        // Arguments go in the order content, button text, title, null. Only the first button is
        // read, so a popup with no buttons makes get(0) throw, as does any null link in the getter
        // chain.
        presenter.showStyledDialog(model.getPoint().getMainPage().getPopup().getContent(), model.getPoint().getMainPage().getPopup().getButtons().get(0).getText(), model.getPoint().getMainPage().getPopup().getTitle(), null);
        NBSActionInstrumentation.onClickEventExit();
    }
}
