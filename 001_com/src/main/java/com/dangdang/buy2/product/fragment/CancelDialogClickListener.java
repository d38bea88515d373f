/*
 * Handles the negative choice of a confirmation dialog by clearing the fragment's submitting flag.
 * ImageCompressTask checks that flag after each image, so a run that checks it keeps going instead
 * of stopping.
 */
package com.dangdang.buy2.product.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;

    CancelDialogClickListener(ShortBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // dialog and which are only passed to PatchProxy, so the button pressed does not change
        // the result.
        if (!PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 17935, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.fragment.submitting = false;
        }
    }
}
