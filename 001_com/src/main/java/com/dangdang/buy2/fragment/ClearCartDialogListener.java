/*
 * Confirm handler for ECardFragmentNew's clear-cart dialog. It empties the cart both in the
 * adapter's list and in cardRepository, sets the shown total to "0" and hides the pre-price text.
 */
package com.dangdang.buy2.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearCartDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragmentNew fragment;

    /**
     * Instantiates a new Clear cart dialog listener.
     *
     * @param ecfn the ecfn
     */
    ClearCartDialogListener(ECardFragmentNew ecfn) {
        this.fragment = ecfn;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // If a patch handles this call, none of the clearing below happens.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 10698, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter's list is emptied before notifyDataSetChanged runs, so the redraw shows an
        // empty cart. deleteByType clears the stored copy separately from this in-memory list.
        this.fragment.cartAdapter.getData().clear();
        ECardFragmentNew.updateTotalText(this.fragment, "0");
        this.fragment.cardRepository.deleteByType();
        this.fragment.cartAdapter.notifyDataSetChanged();
        this.fragment.prePriceText.setVisibility(View.GONE);
    }
}
