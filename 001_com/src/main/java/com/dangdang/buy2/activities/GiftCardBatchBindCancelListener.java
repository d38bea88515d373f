/*
 * Dialog button listener for GiftCardBatchBindActivity that dismisses the dialog it is attached
 * to, unless PatchProxy reports the click as handled.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardBatchBindCancelListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardBatchBindActivity activity;

    GiftCardBatchBindCancelListener(GiftCardBatchBindActivity giftCardBatchBindActivity) {
        this.activity = giftCardBatchBindActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, i}, this, patchRedirect, false, 3366, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Only the dialog closes; this listener changes nothing on the activity.
            dialogInterface.dismiss();
        }
    }
}
