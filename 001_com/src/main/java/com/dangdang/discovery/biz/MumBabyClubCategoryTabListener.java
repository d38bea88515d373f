/*
 * Makes a chosen category tab current on the club screen, goes back to the first page and fills
 * the item list. Names already fetched for the tab's tag are reused from categoryNamesMap, which
 * the recommendation callback fills; otherwise a request is made for that tag.
 */
package com.dangdang.discovery.biz;

import com.dangdang.discovery.model.FirstCategoryTabName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class MumBabyClubCategoryTabListener implements MumBabyClubActivity.MumBabyClubCategorySelectListener
{
    public static ChangeQuickRedirect changeRedirect;
    final MumBabyClubActivity activity;

    MumBabyClubCategoryTabListener(MumBabyClubActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCategorySelected(int index)
    {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(index) }, this, changeRedirect, false, 30161, new Class[] { Integer.TYPE }, Void.TYPE).isSupported)
            return;
        this.activity.tabIndex = index;
        // Switching tabs always restarts at page 0, so the page loaded below is the first one.
        this.activity.pageIndex = 0;
        this.activity.updateTabState();
        this.activity.categoryTag = ((FirstCategoryTabName)this.activity.categoryTabs.get(this.activity.tabIndex)).category_tag;
        // Reuse cached category names when available, otherwise request them
        if (this.activity.categoryNamesMap != null && this.activity.categoryNamesMap.get(this.activity.categoryTag) != null && ((List)this.activity.categoryNamesMap.get(this.activity.categoryTag)).size() > 0 && this.activity.itemAdapter != null)
        {
            // The adapter is reset and emptied before the cached names are added, so names from
            // the previous tab do not remain.
            this.activity.itemAdapter.reset();
            this.activity.itemAdapter.clear();
            this.activity.itemAdapter.addAll((List)this.activity.categoryNamesMap.get(this.activity.categoryTag));
            this.activity.loadPageData(this.activity.categoryTag, this.activity.pageIndex);
        }
        else
        {
            this.activity.requestCategoryData(this.activity.categoryTag);
        }
    }
}
