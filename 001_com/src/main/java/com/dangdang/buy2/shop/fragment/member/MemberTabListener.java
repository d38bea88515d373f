/*
 * Passes a selected position from the member fragment's item-select callback straight to the
 * fragment's selectTab.
 */
package com.dangdang.buy2.shop.fragment.member;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MemberTabListener implements ShopMemberFragment.OnItemSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMemberFragment fragment;

    MemberTabListener(ShopMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int position) {
        // The int position is boxed into the argument array; if a patch handles the call,
        // selectTab does not run.
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 19632, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.selectTab(position);
    }
}
