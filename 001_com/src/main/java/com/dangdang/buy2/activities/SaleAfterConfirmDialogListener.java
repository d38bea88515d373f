/*
 * Confirm-button listener for a dialog on the after-sale detail screen. Clicking it cancels the
 * reverse application through the activity's static helper and ignores both the dialog and the
 * button index. When the patch redirect handles the call, the cancel is skipped.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 售后退换货详情界面：对话框确认按钮监听
 */

public final class SaleAfterConfirmDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXSaleAfterSelectDetailsActivity activity;

    SaleAfterConfirmDialogListener(RXSaleAfterSelectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 5133, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        RXSaleAfterSelectDetailsActivity.cancelReverseApply(activity);
    }
}
