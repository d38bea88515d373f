/*
 * Handles taps on rows of the VCard list. The fragment's vCardModels, selectedIndex and adapter
 * are shared state. selectedIndex holds the chosen position, or -1 when none is chosen, and each
 * change notifies the adapter for the rows it touches.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.CheckoutVCardListAdapter;
import com.dangdang.buy2.checkout.models.CheckoutVCardModel;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VCardListSelectListener implements CheckoutVCardListAdapter.OnPositionClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CheckoutVCardListFragment fragment;
	VCardListSelectListener(CheckoutVCardListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPositionClick(int position) {
		if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8381, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Out-of-range positions are ignored. For example, a tap at position 3 with 3 models
		// returns at once.
		if (position < 0 || position >= ListUtils.size(fragment.vCardModels)) {
			return;
		}
		CheckoutVCardModel model = fragment.vCardModels.get(position);

		// A card that is not available cannot change the selection.
		if (!model.isAvailable()) {
			return;
		}
		// Tapping the selected row flips its checked flag and resets selectedIndex to -1.
		if (fragment.selectedIndex == position) {
			model.setChecked(!model.isChecked());
			if (fragment.adapter != null) {
				fragment.adapter.notifyItemChanged(position);
			}
			fragment.selectedIndex = -1;
		} else {
			// A value of -1 means no earlier row was selected, so there is nothing to reset.
			if (fragment.selectedIndex != -1) {
				CheckoutVCardModel lastModel = fragment.vCardModels.get(fragment.selectedIndex);
				if (lastModel.getVCardEntity() != null) {
					// The earlier row is reset through its VCardEntity's used flag. That row is
					// refreshed only when the entity exists.
					lastModel.getVCardEntity().setUsed(false);
					if (fragment.adapter != null) {
						fragment.adapter.notifyItemChanged(fragment.selectedIndex);
					}
				}
			}
			model.setChecked(true);
			if (fragment.adapter != null) {
				fragment.adapter.notifyItemChanged(position);
			}
			// selectedIndex is updated last, because the old index was needed above to reset the
			// earlier row.
			fragment.selectedIndex = position;
		}

	}
}
