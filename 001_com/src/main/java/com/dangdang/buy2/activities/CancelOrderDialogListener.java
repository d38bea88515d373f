/*
 * Handles a dialog button click for CancelOrderActivity. With confirm false it only cancels the
 * dialog. With confirm true it finishes the activity, either through returnToOrderPage or by
 * returning RESULT_OK with an intent holding odPosition, needReason and the order and cancel
 * statuses. zhaoShang and isNeedReason decide which statuses are sent and whether
 * openOrderDeleteDetail runs first.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CancelOrderDialogListener  implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelOrderActivity activity;
    final boolean confirm;
    final OrderType.OrderInfo orderInfo;
    final String reason;

    CancelOrderDialogListener(CancelOrderActivity paramCancelOrderActivity, boolean paramBoolean, String paramString, OrderType.OrderInfo paramOrderInfo) {
        this.activity = paramCancelOrderActivity;
        this.confirm = paramBoolean;
        this.reason = paramString;
        this.orderInfo = paramOrderInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (PatchProxy.proxy(new Object[] { paramDialogInterface, Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 3685, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
            return;
        }
        if (this.confirm) {
            if (!this.activity.zhaoShang) {
                // Calling equals on the literal means a null flag also takes the result-intent
                // path; only the exact "OrderDetailActivity" flag calls returnToOrderPage.
                if (!"OrderDetailActivity".equals(this.activity.flag)) {
                    Intent localIntent1 = new Intent();
                    localIntent1.putExtra("odPosition", this.activity.odPosition);
                    localIntent1.putExtra("needReason", this.activity.isNeedReason);
                    // Statuses travel as strings, "-100" for the order and "-1" for the cancel
                    // state.
                    localIntent1.putExtra("orderStatus", "-100");
                    localIntent1.putExtra("cancelStatus", "-1");
                    this.activity.setResult(Activity.RESULT_OK, localIntent1);
                    this.activity.finish();
                } else {
                    this.activity.returnToOrderPage();
                }
            } else {
                // Only with isNeedReason does openOrderDeleteDetail run and the status become 100 / 0.
                // Otherwise it is the same -100 / -1 as the unsubmitted case.
                if (this.activity.isNeedReason)
                    this.activity.openOrderDeleteDetail(this.reason, this.orderInfo);
                // The intent is built after openOrderDeleteDetail has run, and odPosition and
                // needReason are set on both sides of this branch.
                Intent localIntent2 = new Intent();
                localIntent2.putExtra("odPosition", this.activity.odPosition);
                localIntent2.putExtra("needReason", this.activity.isNeedReason);
                if (this.activity.isNeedReason) {
                    localIntent2.putExtra("orderStatus", "100");
                    localIntent2.putExtra("cancelStatus", "0");
                } else {
                    localIntent2.putExtra("orderStatus", "-100");
                    localIntent2.putExtra("cancelStatus", "-1");
                }
                this.activity.setResult(Activity.RESULT_OK, localIntent2);
                this.activity.finish();
            }
        } else {
            // The dismissing button only cancels the dialog; the activity stays open and no result
            // is set.
            paramDialogInterface.cancel();
        }
        // Dialog tracking runs on both the confirm and cancel paths, after finish where that
        // applies.
        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
    }
}
