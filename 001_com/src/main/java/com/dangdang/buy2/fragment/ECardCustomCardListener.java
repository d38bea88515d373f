/*
 * Takes the card name, goods id and month confirmed in the custom card dialog and hands them to
 * ECardFragmentNew.applyCustomCard for the fragment this listener was built with.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardCustomCardListener implements CustomCardDialogFragment.ConfirmListener {
    public static ChangeQuickRedirect quickRedirect;
    final ECardFragmentNew fragment;

    ECardCustomCardListener(ECardFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm(String cardName, String goodsId, String month) {
        // Skipped only when the proxy reports the call handled.
        if (!PatchProxy.proxy(new Object[]{cardName, goodsId, month}, this, quickRedirect, false, 12700, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            ECardFragmentNew.applyCustomCard(fragment, cardName, goodsId, month);
        }
    }
}
