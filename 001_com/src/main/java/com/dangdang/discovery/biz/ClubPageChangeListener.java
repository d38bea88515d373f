/*
 * On a page selection within the current category, stores the new page position, resets the scroll
 * state, then shows products for categoryKey at that position.
 */
package com.dangdang.discovery.biz;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClubPageChangeListener implements MumBabyClubActivity.TabSelectListener {
    public static ChangeQuickRedirect patchRedirect;
    final MumBabyClubActivity activity;

    ClubPageChangeListener(MumBabyClubActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onTabSelected(int position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 25919, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The position is stored first because showCategoryProducts is given it back from the
            // activity field, so this order must stay.
            activity.currentPagePosition = position;
            activity.resetScrollState();
            activity.showCategoryProducts(activity.categoryKey, activity.currentPagePosition);
        }
    }
}
