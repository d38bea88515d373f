/*
 * Opens the detail of a tapped card in the card list. Rows whose viewType is not 0 are skipped.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.view.View;

import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VCardItemClickListener implements org.byteam.superadapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VCardFragment fragment;

    VCardItemClickListener(VCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(position)}, this, changeQuickRedirect, false, 6316, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The click position is one ahead of the adapter index. Position 0 maps to no item, and
        // position 3 maps to item 2. The check below drops anything outside 0 to getCount() - 1.
        int itemPos = position - 1;
        if (itemPos >= 0 && itemPos < this.fragment.adapter.getCount()) {
            GiftCardEntity.DdmoneyListBean card = this.fragment.adapter.getItem(itemPos);
            if (card.viewType == 0) {
                VCardFragment.openCardDetail(this.fragment, card);
            }
        }
    }
}
