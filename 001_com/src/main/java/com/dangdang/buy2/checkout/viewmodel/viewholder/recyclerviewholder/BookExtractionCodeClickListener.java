/*
 * Handles a tap on the book extraction code row of the checkout list. Unless a hot patch takes the
 * call, it asks the presenter to open a float layer for this row, but only when the model marks
 * that entry's main page as enabled.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BookExtractionCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOtherViewHolder holder;
    final CheckoutListModel model;
    final CheckoutContract.Presenter presenter;
    final int position;

    BookExtractionCodeClickListener(CheckoutOtherViewHolder checkoutOtherViewHolder, CheckoutListModel checkoutListModel, CheckoutContract.Presenter presenter, int i) {
        this.holder = checkoutOtherViewHolder;
        this.model = checkoutListModel;
        this.presenter = presenter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as handled (isSupported), the normal body is skipped.
        // The exit and tracking calls still run, so the enter call above stays paired on this path
        // too.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10503, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A disabled entry swallows the click with no presenter call. The chain needs the book
        // extraction code and its main page to be non-null.
        if (this.model.getBookExtractionCode().getMainPage().isEnable()) {
            // Passes layer type 2, a null first argument and the position captured at
            // construction. Because the position is final, a row that moves needs a new listener.
            this.presenter.showFloatLayer(null, 2, this.position, true);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
