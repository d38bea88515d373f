/*
 * Confirm listener for CustomCardDialogFragment that hands the confirmed text to ECardFragment
 * through access$14800.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardCustomDialogListener implements CustomCardDialogFragment.ConfirmListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardCustomDialogListener(ECardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onConfirm(String text, String errorMessage, String response) {
        if (PatchProxy.proxy(new Object[]{text, errorMessage, response}, this, patchRedirect, false, 12645, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only text is passed on. ECardItemSelectListener calls the same access$14800 with an item
        // id in cart mode.
        ECardFragment.access$14800(this.fragment, text);
    }
}
