/*
 * On a first-level tab change, resets the page position and scroll state and takes categoryKey
 * from the chosen tab. If that category's names are cached, it refills the adapter and shows
 * products; otherwise it loads the second-level categories.
 */
package com.dangdang.discovery.biz;

import com.dangdang.discovery.model.FirstCategoryTabName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ClubTabListener implements MumBabyClubActivity.ItemChangeListener {

    public static ChangeQuickRedirect patchRedirect;
    final MumBabyClubActivity activity;

    ClubTabListener(MumBabyClubActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onItemChanged(int position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 25917, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            //对应的tab的下标
            activity.currentTabPosition = position;
            // A newly chosen first-level tab always starts at its first second-level page, index
            // 0.
            activity.currentPagePosition = 0;
            activity.resetScrollState();
            activity.categoryKey = activity.firstCategoryTabs.get(activity.currentTabPosition).category_tag;
            // Loads from the network when the map, the key's entry or the adapter is missing, or
            // the cached list is empty; for example, the first visit to a tab has no entry and
            // triggers loadSecondCategory.
            if (activity.secondCategoryNames == null || activity.secondCategoryNames.get(activity.categoryKey) == null || ((List) activity.secondCategoryNames.get(activity.categoryKey)).size() <= 0 || activity.categoryItemAdapter == null) {
                activity.loadSecondCategory(activity.categoryKey);
                return;
            }
            // Selection is reset and items cleared before addAll, so the adapter holds only this
            // category's names.
            activity.categoryItemAdapter.resetSelection();
            activity.categoryItemAdapter.clear();
            activity.categoryItemAdapter.addAll((List) activity.secondCategoryNames.get(activity.categoryKey));
            activity.showCategoryProducts(activity.categoryKey, activity.currentPagePosition);
        }
    }
}
