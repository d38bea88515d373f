/*
 * Handles a tap on the golden bell row's info control. Unless a hot patch takes the call, it logs
 * a tracking event and then shows a popup built from the model's golden bell popup data: its
 * content, the text of its first button and its title.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GoldenBellClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOtherViewHolder holder;
    final CheckoutContract.Presenter presenter;
    final CheckoutListModel model;

    GoldenBellClickListener(CheckoutOtherViewHolder checkoutOtherViewHolder, CheckoutContract.Presenter presenter2, CheckoutListModel checkoutListModel) {
        this.holder = checkoutOtherViewHolder;
        this.presenter = presenter2;
        this.model = checkoutListModel;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        CheckoutBaseModel.PopupEntity.ButtonsEntity buttonsEntity;
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Returns early on a patch-handled call while still closing the instrumentation and
        // reporting the click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10507, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Event ids 2200 and 7508 with a floor tag. PointClickListener sends the same ids with a
        // different floor value, so the tag string is what tells the two apart.
        this.presenter.trackEvent(2200, 7508, "floor=金铃铛#type=进提示弹框");
        // A local alias for the presenter, used only for the showPopup call below.
        CheckoutContract.Presenter i = this.presenter;
        String content = this.model.getGoldenBellEntity().getMainPage().getPopup().getContent();
        // Takes the first button only. The popup's button list must hold at least one entry, or
        // get(0) throws before any popup appears.
        buttonsEntity = this.model.getGoldenBellEntity().getMainPage().getPopup().getButtons().get(0);
        // Argument order is content, button text, title, then null. The title comes third even
        // though it is read after the content.
        i.showPopup(content, buttonsEntity.getText(), this.model.getGoldenBellEntity().getMainPage().getPopup().getTitle(), null);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
