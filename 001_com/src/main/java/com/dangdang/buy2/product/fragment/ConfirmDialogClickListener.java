/*
 * Handles the positive choice of a confirmation dialog: it raises the fragment's submitting flag
 * and then finishes the activity.
 */
package com.dangdang.buy2.product.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;

    ConfirmDialogClickListener(ShortBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 17936, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // A running ImageCompressTask sees this flag after its current image, then stops and
            // posts message 10.
            this.fragment.submitting = true;
            this.fragment.finishActivity();
        }
    }
}
