/*
 * Opens a recommendation dialog when a type 30 order button is tapped. The dialog's left button
 * only closes it, and the right button closes it and routes to the button model's uri.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.OrderDetailButtonModel;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShowRecommendDialogListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderItemsView owner;
    final OrderDetailButtonModel model;

    ShowRecommendDialogListener(final OrderItemsView owner, final OrderDetailButtonModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21730, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A new dialog is built on every click, using the owner's context.
        PopupDialog dialog = new PopupDialog(owner.context, R.layout.dialog_order_recommend_goods);
        dialog.init();

        // Outside touches and the back key cannot close the dialog, so it ends only through one of
        // its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View root = dialog.getContentView();
        // Both button listeners receive this listener and the dialog, and ConfirmDialogListener
        // reads model and owner from this listener.
        root.findViewById(R.id.left_button).setOnClickListener(new DismissDialogListener2(this, dialog));
        root.findViewById(R.id.right_button).setOnClickListener(new ConfirmDialogListener(this, dialog));
        dialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }
}
