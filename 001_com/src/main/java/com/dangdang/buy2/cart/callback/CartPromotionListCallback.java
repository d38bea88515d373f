package com.dangdang.buy2.cart.callback;

import com.dangdang.buy2.cart.fragment.CartPromotionListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * When the promotion list closes, the activity forgets the promotion row it would scroll back to
 * on the next cart result. Does nothing if the activity is null.
 */
public final class CartPromotionListCallback implements CartPromotionListFragment.CloseListener {
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartPromotionListCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onClose() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7603, new Class[0], Void.TYPE).isSupported && this.holder.activity != null) {
            this.holder.activity.clearPromotionItem();
        }
    }
}
