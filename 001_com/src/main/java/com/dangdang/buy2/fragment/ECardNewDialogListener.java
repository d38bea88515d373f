/*
 * Confirm callback of the custom card dialog for ECardFragmentNew; it passes the dialog's values
 * on to the static addCustomCardToCart.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardNewDialogListener implements CustomCardDialogFragment.ConfirmListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragmentNew fragment;

    /**
     * Instantiates a new E card new dialog listener.
     *
     * @param ecfn the ecfn
     */
    ECardNewDialogListener(ECardFragmentNew ecfn) {
        this.fragment = ecfn;
    }

    @Override
    public final void onConfirm(String name, String pid, String price) {

        if (PatchProxy.proxy(new Object[]{name, pid, price}, this, patchRedirect, false, 10701, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The argument order differs from onConfirm's: pid and price go first and name last, so
        // the two signatures must be kept in step.
        ECardFragmentNew.addCustomCardToCart(this.fragment, pid, price, name);
    }
}
