/*
 * Opens a recommendation PopupDialog when an order-detail button is tapped. It wires the dialog's
 * left and right buttons to DialogCancelListener and DialogConfirmListener, which both read back
 * this listener's item and model. The dialog closes only through those buttons, and confirming
 * follows the model's uri.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.model.OrderDetailButtonModel;
import com.dangdang.buy2.R;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RecommendDialogClickListener implements View.OnClickListener {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning item
     */
    final OrderDetailProductItem item;
    /**
     * Button model
     */
    final OrderDetailButtonModel model;

    /**
     * Instantiates a new recommend dialog click listener.
     *
     * @param item  the owning item
     * @param model the button model
     */
    RecommendDialogClickListener(OrderDetailProductItem item, OrderDetailButtonModel model) {
        // item supplies the context for the dialog and for later navigation. model supplies the
        // uri that confirm follows.
        this.item = item;
        this.model = model;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25688, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A new dialog is built on every tap, so the cancel and confirm listeners always close the
        // instance they were created with.
        PopupDialog dialog = new PopupDialog<>(item.context, R.layout.dialog_order_recommend_goods);
        // init is called before getContentView, so the layout's buttons can be found.
        dialog.init();
        // Both outside touch and back press are turned off, which leaves the two buttons as the
        // only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View contentView = dialog.getContentView();
        // Passing this lets the confirm side read item.context and model.uri without copying them.
        contentView.findViewById(R.id.left_button).setOnClickListener(new DialogCancelListener(this, dialog));
        contentView.findViewById(R.id.right_button).setOnClickListener(new DialogConfirmListener(this, dialog));
        // The dialog is shown only after both buttons are wired, so no early tap reaches an
        // unwired button.
        dialog.show();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
