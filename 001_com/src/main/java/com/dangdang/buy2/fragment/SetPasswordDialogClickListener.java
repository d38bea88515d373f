/*
 * Opens the security center screen when a dialog button it handles is pressed. The intent is built
 * from the fragment held by the password callback, so that fragment must still be attached to an
 * activity.
 */
package com.dangdang.buy2.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.dangdang.setting.activity.SecurityCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SetPasswordDialogClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final GiftCardPasswordCallback parent;

    SetPasswordDialogClickListener(final GiftCardPasswordCallback callback) {
        this.parent = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, i}, this, patchRedirect, false, 10742, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Starts the activity through the fragment rather than the dialog, with the fragment's
        // activity as the intent's context.
        this.parent.fragment.startActivity(new Intent(this.parent.fragment.getActivity(), SecurityCenter.class));
    }
}
