/*
 * Tracks which card in fragment.vCardList is checked, using fragment.checkedPosition with -1 for
 * none. Tapping the checked card toggles it off. Tapping another available card clears the used
 * flag on the previously checked card's entity and checks the tapped card. Only the affected rows
 * are refreshed, through fragment.adapter, and only when it exists.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.CheckoutVCardListAdapter;
import com.dangdang.buy2.checkout.models.CheckoutVCardModel;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VCardItemClickListener implements CheckoutVCardListAdapter.VCardListItemListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutVCardListFragment fragment;

    VCardItemClickListener(CheckoutVCardListFragment checkoutVCardListFragment) {
        this.fragment = checkoutVCardListFragment;
    }

    @Override // com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.CheckoutVCardListAdapter.VCardListItemListener
    public final void onVCardChecked(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 9808, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions outside 0 to ListUtils.size minus 1 are ignored, so a stale index from the
        // adapter cannot reach get.
        if (position >= 0 && position < ListUtils.size(this.fragment.vCardList)) {
            CheckoutVCardModel checkoutVCardModel = (CheckoutVCardModel) this.fragment.vCardList.get(position);
            // Cards that are not available can be neither checked nor unchecked; the tap is
            // dropped.
            if (checkoutVCardModel.isAvailable()) {
                // Clicking the already checked card toggles it
                if (this.fragment.checkedPosition == position) {
                    checkoutVCardModel.setChecked(!checkoutVCardModel.isChecked());
                    // adapter may be null, so the model state is updated even when no row can be
                    // redrawn.
                    if (this.fragment.adapter != null) {
                        this.fragment.adapter.notifyItemChanged(position);
                    }
                    // checkedPosition resets to -1 whichever way isChecked was flipped, so the
                    // next tap on this card is treated as a switch.
                    this.fragment.checkedPosition = -1;
                    return;
                }
                // For a switch, the previous card's VCardEntity is marked unused and its row is
                // redrawn; this happens only when the entity exists. For example, with
                // checkedPosition 1 and a tap on 3, row 1 is redrawn with its entity unused, row 3
                // is checked and checkedPosition becomes 3.
                if (this.fragment.checkedPosition != -1) {
                    CheckoutVCardModel checkedModel = (CheckoutVCardModel) this.fragment.vCardList.get(this.fragment.checkedPosition);
                    if (checkedModel.getVCardEntity() != null) {
                        checkedModel.getVCardEntity().setUsed(false);
                        if (this.fragment.adapter != null) {
                            this.fragment.adapter.notifyItemChanged(this.fragment.checkedPosition);
                        }
                    }
                }
                checkoutVCardModel.setChecked(true);
                if (this.fragment.adapter != null) {
                    this.fragment.adapter.notifyItemChanged(position);
                }
                this.fragment.checkedPosition = position;
            }
        }
    }
}
