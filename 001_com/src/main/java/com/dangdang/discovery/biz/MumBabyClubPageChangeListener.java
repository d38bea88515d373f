/*
 * Stores the new page after a page change on the club screen, refreshes the tab state and loads
 * that page's data for the current category tag. Unlike the category tab listener, it keeps the
 * tag and does not consult the name cache.
 */
package com.dangdang.discovery.biz;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MumBabyClubPageChangeListener implements MumBabyClubActivity.MumBabyClubPageChangeCallback
{
    public static ChangeQuickRedirect changeRedirect;
    final MumBabyClubActivity activity;

    MumBabyClubPageChangeListener(MumBabyClubActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageChanged(int page)
    {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(page) }, this, changeRedirect, false, 30163, new Class[] { Integer.TYPE }, Void.TYPE).isSupported)
            return;
        this.activity.pageIndex = page;
        this.activity.updateTabState();
        this.activity.loadPageData(this.activity.categoryTag, this.activity.pageIndex);
    }
}
