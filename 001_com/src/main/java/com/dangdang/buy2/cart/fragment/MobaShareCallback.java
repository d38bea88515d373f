/*
 * Receives share info from the new-style share builder and shows it in a MobaShareFragment dialog
 * as a child of the cart share page. The dialog instance is kept on that page's mobaShareFragment
 * field.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MobaShareCallback implements ShareBuilder.ShareListener2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareClickListener clickListener;

    MobaShareCallback(ShareClickListener f) {
        clickListener = f;
    }

    @Override
    public final void updateShare(ShareInfo shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, changeQuickRedirect, false, 8834,
                new Class[]{ShareInfo.class}, void.class).isSupported) {
            return;
        }
        // getChildFragmentManager throws when the fragment is not attached, so a reply that lands
        // after the page has left is ignored.
        if (clickListener.fragment.isAdded()) {
            clickListener.fragment.mobaShareFragment = MobaShareFragment.newInstance(shareInfo, false);
            clickListener.fragment.mobaShareFragment.show(clickListener.fragment.getChildFragmentManager(),
                    "moba_share");
        }
    }
}
