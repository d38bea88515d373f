/*
 * Cancel listener that dismisses the fragment's imgCodeDialog when its dialog is cancelled.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Cancel listener that dismisses the image code dialog
public final class RepasswordDialogCancelListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect patchRedirect;
    final RepasswordOtherMethodFragment fragment;

    RepasswordDialogCancelListener(RepasswordOtherMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, patchRedirect, false, 31528, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the click-dismiss listener, this does not check isShowing first.
        this.fragment.imgCodeDialog.dismiss();
    }
}
