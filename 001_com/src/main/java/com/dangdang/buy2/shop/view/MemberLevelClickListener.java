/*
 * Makes the level cells of a ShopMemberLayout behave as a single-choice group. A tap marks the
 * tapped cell's info selected, clears selected on every other cell, redraws them all, then reports
 * the index to the layout's listener.
 */
package com.dangdang.buy2.shop.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MemberLevelClickListener implements ShopMemberView.LevelClickCallback {
    public static ChangeQuickRedirect patchRedirect;

    final ShopMemberLayout layout;

    MemberLevelClickListener(ShopMemberLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(ShopMemberView.MemberLevelInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 19759, new Class[]{ShopMemberView.MemberLevelInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        int levelCount = layout.levelLayout.getChildCount();
        for (int i = 0; i < levelCount; i++) {
            // The cast holds because setMember adds only ShopMemberView children to levelLayout.
            ShopMemberView memberView = (ShopMemberView) layout.levelLayout.getChildAt(i);
            // Matching is by reference, which works because ShopMemberView passes its own
            // levelInfo object to the callback.
            if (info == memberView.getLevelInfo()) {
                memberView.getLevelInfo().selected = true;
            } else {
                memberView.getLevelInfo().selected = false;
            }
            memberView.refresh();

        }
        if (layout.selectListener != null) {
            // Reports the 0-based position, matching data.levelIndex.
            layout.selectListener.onLevelChanged(info.index);
        }
    }
}
