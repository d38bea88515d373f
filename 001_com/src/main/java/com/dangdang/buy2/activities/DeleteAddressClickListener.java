/*
 * Handles the delete item of the edit popup. It checks that selectedPosition names a real entry of
 * activity.addresses and that the entry has a non-empty id. It then shows a confirm dialog: cancel
 * goes to CancelDialogListener, and confirm goes to DeleteConfirmListener with that address. Any
 * failed check returns without showing a dialog, and nothing is deleted until the dialog is
 * confirmed.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.CommonDialog;
import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DeleteAddressClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final DeliveryActivity activity;

    DeleteAddressClickListener(DeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 4177, new Class[]{View.class}, Void.TYPE).isSupported) {
            // -1 means no row was picked. It is tested on its own, although the range check below
            // would also catch it.
            if (this.activity.selectedPosition == -1) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (this.activity.selectedPosition < 0 || this.activity.selectedPosition >= this.activity.addresses.size()) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else {
                Address address = this.activity.addresses.get(this.activity.selectedPosition);
                // A null entry, or one with an empty id, ends the click with no dialog.
                if (address == null || TextUtils.isEmpty(address.id)) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The address object, not its index, goes to the confirm listener. The deletion
                // therefore targets this entry even if selectedPosition changes while the dialog
                // is open.
                new CommonDialog.CommonDialogBuilder(this.activity.mContext).setMessage("您确定要删除地址吗？").setNegativeButton("取消", new CancelDialogListener(this)).setPositiveButton("确定", new DeleteConfirmListener(this, address)).show();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
