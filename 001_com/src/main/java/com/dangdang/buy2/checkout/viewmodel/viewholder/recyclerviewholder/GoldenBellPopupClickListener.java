/*
 * Shows the golden bell information dialog when its hint is tapped. It first reports a click event
 * through the presenter. It then builds a styled dialog from the popup in the model's golden bell
 * main page, using the content as the message, the first button's text as the button label, and
 * the title as the heading.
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
public final class GoldenBellPopupClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutOtherViewHolder holder;

    final CheckoutContract.Presenter presenter;

    final CheckoutListModel model;

    GoldenBellPopupClickListener(CheckoutOtherViewHolder checkoutOtherViewHolder, CheckoutContract.Presenter presenter, CheckoutListModel checkoutListModel) {
        this.holder = checkoutOtherViewHolder;
        this.presenter = presenter;
        this.model = checkoutListModel;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9110, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The event is sent before the dialog is built. Its tag marks the floor as golden bell
            // and the type as opening the prompt dialog.
            this.presenter.showResult(2200, 7508, "floor=金铃铛#type=进提示弹框");
            // Only buttons.get(0) is read, so the popup must carry at least one button or get
            // throws. The last dialog argument is null.
            this.presenter.showStyledDialog(this.model.getGoldenBellEntity().getMainPage().getPopup().getContent(), this.model.getGoldenBellEntity().getMainPage().getPopup().getButtons().get(0).getText(), this.model.getGoldenBellEntity().getMainPage().getPopup().getTitle(), null);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
