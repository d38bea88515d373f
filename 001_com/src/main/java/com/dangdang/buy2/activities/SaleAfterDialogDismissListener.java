/*
 * Dialog button listener for the after-sale detail screen with an empty click handler; it stores
 * the activity but never reads it, so a click changes no state.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

/**
 * 售后退换货详情界面：不做任何处理的对话框按钮监听
 */

public final class SaleAfterDialogDismissListener implements DialogInterface.OnClickListener {
    final RXSaleAfterSelectDetailsActivity activity;

    SaleAfterDialogDismissListener(RXSaleAfterSelectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
