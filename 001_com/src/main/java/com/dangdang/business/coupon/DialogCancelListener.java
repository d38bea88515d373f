/*
 * Passes a dialog's cancel event, from the back key or from a dialog.cancel() call such as the SMS
 * cancel button's, on to the owner's listener.onCancel. It does nothing when no listener is set.
 */
package com.dangdang.business.coupon;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponDialog owner;

    DialogCancelListener(CouponDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, patchRedirect, false, 1259, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null != owner.listener) {
            owner.listener.onCancel();
        }
    }
}
