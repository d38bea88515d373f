/*
 * Connects page and tab selection on the club screen: a selected position moves the view pager,
 * and a selected tab switches the activity to that page.
 */
package com.dangdang.discovery.biz;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MumBabyClubPageSelectAdapterListener implements MumBabyClubActivity.MumBabyClubPageSelectListener
{
    public static ChangeQuickRedirect changeRedirect;
    final MumBabyClubActivity activity;

    MumBabyClubPageSelectAdapterListener(MumBabyClubActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position, int previous)
    {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(position), Integer.valueOf(previous) }, this, changeRedirect, false, 30159, new Class[] { Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported)
            return;
        // The previous position is not used; only the new position moves the pager.
        this.activity.viewPager.setCurrentItem(position);
    }

    @Override
    public final void onPageTabSelected(int position)
    {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, this, changeRedirect, false, 30160, new Class[] { Integer.TYPE }, Void.TYPE).isSupported)
            return;
        // Tab clicks go through the activity's switchToPage rather than setting the pager
        // directly.
        this.activity.switchToPage(position, true);
    }
}
