/*
 * Selects or toggles an invoice type for one row and keeps the invoice info in step with it. When
 * the type asks for it, a one-time hint dialog comes first. Then the checked state is worked out
 * and a default content is filled in when none is chosen. Finally the row is redrawn,
 * typeCheckListener is asked to re-check and the type name is tracked.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.dangdang.buy2.checkout.models.CheckoutReceiptType;
import com.dangdang.buy2.checkout.widget.CheckoutDialogs;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InvoiceInfoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final InvoiceAdapter adapter;

    final CheckoutReceiptType receiptType;

    final CheckoutInvoiceModel.InvoiceInfo info;

    final int position;

    InvoiceInfoClickListener(InvoiceAdapter adapter, CheckoutReceiptType receiptType, CheckoutInvoiceModel.InvoiceInfo info, int position) {
        super();
        this.adapter = adapter;
        this.receiptType = receiptType;
        this.info = info;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9926, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Flag 8 on checkoutCallback marks that the hint has been shown, and it is set right after
        // the dialog. The dialog therefore appears at most once while that flag stays set.
        if (adapter.checkoutCallback != null && receiptType.isShowHintButton && !adapter.checkoutCallback.isFlag(8)) {
            adapter.checkoutCallback.showStyledDialog(receiptType.hintMessage, receiptType.hintButton.text, receiptType.hintTitle, new CheckoutDialogs.DefaultButtonStyle());
            adapter.checkoutCallback.setFlag(8);
        }
        // Tapping the type already stored on info flips its checked state; tapping a different
        // type always checks it. For example, a checked row whose info.category equals this type
        // becomes unchecked.
        if (info.category == receiptType.category) {
            info.isChecked = !info.isChecked;
        } else {
            info.isChecked = true;
        }
        // The category is assigned only after the comparison above, which needs the old value.
        info.category = receiptType.category;
        // With no content chosen and a non-empty contents list, the first entry's name becomes the
        // default for both models.
        if (TextUtils.isEmpty(receiptType.content) && !ListUtils.isEmpty(receiptType.contents)) {
            receiptType.content = receiptType.contents.get(0).name;
            info.content = receiptType.content;
        }
        adapter.notifyItemChanged(position);
        if (adapter.typeCheckListener != null) {
            adapter.typeCheckListener.checkType();
        }
        adapter.trackInvoiceType(receiptType.name);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
