/*
 * Cancel listener for a dialog on the coupon activation screen: on cancel it dismisses the dialog
 * it was handed, unless a hot patch takes over the call.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

 public final class CouponDialogCancelListener implements DialogInterface.OnCancelListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    final  ActivationCouponActivity activity;

    CouponDialogCancelListener(ActivationCouponActivity activity) {
        this.activity =activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 2926, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }

        // The dismiss acts on the dialog passed in, not on a stored one.
        dialog.dismiss();
    }
}
