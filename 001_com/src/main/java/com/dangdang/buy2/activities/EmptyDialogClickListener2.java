/*
 * Dialog button listener for the return-or-exchange application screen whose click handler is
 * empty, so pressing the button changes no state.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

/**
 * 申请退换货界面：不做任何处理的对话框按钮监听。
 */
public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
    final RXProductSaleSupportActivity activity;

    EmptyDialogClickListener2(RXProductSaleSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
