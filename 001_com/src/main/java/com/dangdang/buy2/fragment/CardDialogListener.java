/*
 * Receives the custom card dialog's confirm callback and forwards only the entered name to the
 * ECardFragment it was built with; price and count are ignored.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CardDialogListener implements CustomCardDialogFragment.ConfirmListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragment fragment;

    /**
     * Instantiates a new Card dialog listener.
     *
     * @param fragment the fragment
     */
    CardDialogListener(ECardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm(String name, String price, String count) {

        // When a hot patch is installed for this method, PatchProxy runs it and reports
        // isSupported, and the forwarding below is skipped.
        if (PatchProxy.proxy(new Object[]{name, price, count}, this, patchRedirect, false, 10646, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fragment is passed in explicitly because onCardSelected is a static method on
        // ECardFragment.
        ECardFragment.onCardSelected(this.fragment, name);
    }
}
