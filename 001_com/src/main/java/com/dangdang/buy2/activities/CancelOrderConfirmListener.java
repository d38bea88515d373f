/*
 * Handles the cancel-order confirm dialog. When cancelMode is set, it either returns to the order
 * page or hands a result Intent back to the caller and finishes the activity. The result extras
 * carry odPosition, needReason and an orderStatus/cancelStatus pair. When cancelMode is false, the
 * dialog is only cancelled and nothing is returned.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    final CancelOrderActivity activity;
    final boolean cancelMode;
    final String orderId;
    final OrderType.OrderInfo orderInfo;

    CancelOrderConfirmListener(CancelOrderActivity activity, boolean cancelMode, String orderId, OrderType.OrderInfo orderInfo) {
        this.activity = activity;
        this.cancelMode = cancelMode;
        this.orderId = orderId;
        this.orderInfo = orderInfo;

    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 2561, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // cancelMode chooses between ending the screen and just closing the dialog.
        if (this.cancelMode) {

            if (!this.activity.zhaoShang) {
                // Outside zhaoShang mode, the "OrderDetailActivity" flow leaves through
                // returnToOrderPage and sets no result at all.
                if ("OrderDetailActivity".equals(this.activity.flag)) {
                    this.activity.returnToOrderPage();

                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("odPosition", this.activity.odPosition);
                intent.putExtra("needReason", this.activity.isNeedReason);
                intent.putExtra("orderStatus", "-100");
                intent.putExtra("cancelStatus", "-1");
                // The extras carry odPosition, needReason and the status
                // pair "-100"/"-1".
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();

                return;
            }
            // In zhaoShang mode with isNeedReason, the order delete detail is opened first, and
            // the result is still set and the activity finished afterwards.
            if (this.activity.isNeedReason) {
                this.activity.openOrderDeleteDetail(this.orderId, this.orderInfo);
            }
            Intent intent = new Intent();
            intent.putExtra("odPosition", this.activity.odPosition);
            intent.putExtra("needReason", this.activity.isNeedReason);
            // The status pair follows isNeedReason: "100"/"0" when it is true, and otherwise
            // "-100"/"-1", the same pair the non-zhaoShang path sends.
            if (this.activity.isNeedReason) {
                intent.putExtra("orderStatus", "100");
                intent.putExtra("cancelStatus", "0");
            } else {
                intent.putExtra("orderStatus", "-100");
                intent.putExtra("cancelStatus", "-1");
            }
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            return;
        }

        // With cancelMode false, no result is set and the activity stays open.
        dialogInterface.cancel();
    }


}
