/*
 * Click handler for an address popup's copy item. It builds the text for its address through the
 * activity's buildCopyText, puts that text on the clipboard with StringUtils.copyToClipboard, and
 * then dismisses the popup it was created with.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.PopupWindow;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddressPopupItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final DeliveryActivity activity;
    final Address address;
    /**
     * This is the popup that holds the item; it is dismissed only after the copy has been made.
     */
    final PopupWindow popupWindow;

    AddressPopupItemClickListener(DeliveryActivity activity, Address address, PopupWindow popupWindow) {
        this.activity = activity;
        this.address = address;
        this.popupWindow = popupWindow;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 4175, new Class[]{View.class}, Void.TYPE).isSupported) {
            StringUtils.copyToClipboard(this.activity.mContext, this.activity.buildCopyText(this.address));
            this.popupWindow.dismiss();
        }
        // The trace exit and click tracking run on both paths, whether or not a patch handled the
        // click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
