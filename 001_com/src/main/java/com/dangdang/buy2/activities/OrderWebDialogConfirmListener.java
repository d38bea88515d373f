/*
 * Positive-button listener for the reader-download dialog built by OrderWebViewClient. It calls
 * OrderWebActivity.onConfirmClicked on the client's activity and records the click with Sensors
 * tracking.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderWebDialogConfirmListener implements
        DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;

    OrderWebDialogConfirmListener(OrderWebViewClient orderWebViewClient) {
        super();
        parent = orderWebViewClient;
    }

    final OrderWebViewClient parent;

    @SensorsDataInstrumented
    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
       // The tracking call is repeated on the patched path so the click is recorded whichever
       // branch returns.
       if (PatchProxy.proxy(new Object[]{paramDialogInterface, paramInt},
                 this, changeRedirect, false, 5906, new Class[]{DialogInterface.class, int.class},
                 void.class).isSupported) {
    	   SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface,paramInt);
             return;
        }
        OrderWebActivity.onConfirmClicked(parent.activity);
        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface,paramInt);
    }

}
