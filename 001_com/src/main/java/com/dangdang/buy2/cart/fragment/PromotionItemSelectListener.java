/*
 * Passes the promotion picked in the promotion list adapter straight to the list fragment's
 * changePromotion, so the fragment, not the adapter, decides what a selection does.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.adapter.CartPromotionListAdapter;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PromotionItemSelectListener implements CartPromotionListAdapter.OnPromotionSelectedListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CartPromotionListFragment fragment;

    PromotionItemSelectListener(CartPromotionListFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onPromotionSelected(CartPromotion promotion) {
        // If a Robust patch handles the selection, changePromotion is not called here.
        if (PatchProxy.proxy(new Object[]{promotion}, this, changeQuickRedirect, false, 7434, new Class[]{CartPromotion.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.changePromotion(promotion);
    }
}
