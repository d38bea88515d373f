/*
 * Applies a member selection inside ShopMemberLayout. The clicked item is marked selected and
 * every other child's item unselected, each child redraws its state, and the layout's
 * onMemberSelectListener then receives the clicked item's memberData.
 */
package com.dangdang.buy2.shop.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 会员切换
 */
public final class MemberItemClickListener implements ShopMemberView.MemberClickListener {

    final ShopMemberLayout layout;

    MemberItemClickListener(ShopMemberLayout memberLayout) {
        layout = memberLayout;
    }

    @Override
    public final void onClick(ShopMemberView.MemberItem memberItem) {
        if (PatchProxy.proxy(new Object[]{memberItem}, this, changeQuickRedirect, false, 23555,
                new Class[]{ShopMemberView.MemberItem.class}, Void.TYPE).isSupported) {
            return;
        }

        int childCount = layout.memberContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ShopMemberView memberView = (ShopMemberView) layout.memberContainer.getChildAt(i);
            // Matching is by reference, so only the exact MemberItem instance held by a child
            // counts as selected. Every child of memberContainer must be a ShopMemberView for the
            // cast to hold.
            if (memberItem == memberView.getMemberItem()) {
                memberView.getMemberItem().isSelected = true;
            } else {
                memberView.getMemberItem().isSelected = false;
            }
            memberView.refreshSelectState();
        }

        if (layout.onMemberSelectListener != null) {
            layout.onMemberSelectListener.onMemberSelected(memberItem.memberData);
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
