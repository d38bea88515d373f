/*
 * Positive-button handler for an e-card dialog. In edit mode it checks every entry and notifies
 * the fragment. Otherwise it empties the cart list, sets the price text to 0, resets the helper
 * and redraws the list. Both paths hide the pre-price text.
 */
package com.dangdang.buy2.fragment;

import android.content.DialogInterface;

import com.dangdang.model.CartProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public final class ECardDialogConfirmListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect redirect;
	final ECardFragment fragment;

	ECardDialogConfirmListener(ECardFragment eCardFragment) {
		this.fragment = eCardFragment;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, redirect, false, 10642, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
			if (this.fragment.editMode) {
				// Each element of the collection returned by h_() is cast to CartProductEntity and
				// marked as checked.
				Iterator iterator = this.fragment.eCartItemAdapter.h_().iterator();
				while (iterator.hasNext()) {
					((CartProductEntity) iterator.next()).isChecked = true;
				}
				ECardFragment.onAllItemsChecked(this.fragment);
			} else {
				this.fragment.cartItemAdapter.h_().clear();
				ECardFragment.updatePriceText(this.fragment, "0");
				this.fragment.helper.reset();
				this.fragment.cartItemAdapter.notifyDataSetChanged();
			}
			// 8 is View.GONE.
			this.fragment.prePriceText.setVisibility(8);
		}
	}
}
