/*
 * Handles product callbacks from the activity: a position selection moves babyPager to that page,
 * and a product tap opens the child-info editor on the tapped entry.
 */
package com.dangdang.discovery.biz;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClubPageListener implements MumBabyClubActivity.ProductClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MumBabyClubActivity activity;

    ClubPageListener(MumBabyClubActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * setCurrentItem on babyPager switches the visible page straight to position, with no range
     * check here.
     */
    public final void onProductPositionSelected(int position, int extra) {
        if (!PatchProxy.proxy(new Object[]{position, extra}, this, patchRedirect, false, 25915, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.activity.babyPager.setCurrentItem(position);
        }
    }

    /**
     * babyPosition is passed unchanged as the editor's entry index.
     */
    public final void onProductSelected(int babyPosition) {
        if (!PatchProxy.proxy(new Object[]{babyPosition}, this, patchRedirect, false, 25916, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // true: the editor opens on the tapped child's entry, with the list of children.
            this.activity.openChildInfoEditor(babyPosition, true);
        }
    }
}
