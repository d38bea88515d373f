/*
 * Handles a tap on the points row's info control. Unless a hot patch takes the call, it records a
 * tracking event and shows a popup whose content, first button text and title come from the
 * model's point popup data. It follows the same sequence as the golden bell listener but reads
 * from the point entry.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PointClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOtherViewHolder holder;
    final CheckoutContract.Presenter presenter;
    final CheckoutListModel model;

    PointClickListener(CheckoutOtherViewHolder checkoutOtherViewHolder, CheckoutContract.Presenter presenter2, CheckoutListModel checkoutListModel) {
        this.holder = checkoutOtherViewHolder;
        this.presenter = presenter2;
        this.model = checkoutListModel;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        PointMainPage.PopupEntity.ButtonsEntity buttonsEntity;
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On a patch-handled click, the exit and tracking hooks still run before the early return,
        // so the enter call is matched.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10509, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Sends the same event ids as the golden bell listener, with the points floor in the tag
        // string. Tracking happens before the popup data is read, so it is logged even if reading
        // the popup fails.
        this.presenter.trackEvent(2200, 7508, "floor=积分#type=进提示弹框");
        CheckoutContract.Presenter i = this.presenter;
        String content = this.model.getPoint().getMainPage().getPopup().getContent();
        // Uses PointMainPage's own popup button type rather than CheckoutBaseModel's. The buttons
        // list must not be empty, because only element 0 is read.
        buttonsEntity = this.model.getPoint().getMainPage().getPopup().getButtons().get(0);
        // Passes content, button text, title and null, in the same order as the golden bell popup,
        // so both rows render alike.
        i.showPopup(content, buttonsEntity.getText(), this.model.getPoint().getMainPage().getPopup().getTitle(), null);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
