/*
 * Dialog button listener for CoinMainActivity that calls the static showContactDialog with the
 * held activity on any button press.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 对话框按钮点击后刷新用户信息View
 */
public final class CoinMainConfirmListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinMainActivity activity;

    CoinMainConfirmListener(CoinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 2614, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The button index i is ignored, so every button of the dialog leads to the same call.
        CoinMainActivity.showContactDialog(this.activity);
    }
}
