/*
 * Stores the offset that GuanFragment reports on a tab change in the activity's scrollOffset, then
 * refreshes the tabs.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.GuanFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanTabListener implements GuanFragment.TabListener
{

    final GuanActivity activity;

    GuanTabListener( GuanActivity activity )
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.dangdang.buy2.fragment.GuanFragment.TabListener#onTabChanged(int)
     */
    @Override
    public final void onTabChanged( int i )
    {
        if ( PatchProxy.proxy( new Object[]
            { i }, this, patchRedirect, false, 4568, new Class[]
            { int.class }, void.class ).isSupported )
        {
            return;
        }
        // scrollOffset is assigned first, so it already holds the new value when refreshTabs runs.
        activity.scrollOffset = i;
        activity.refreshTabs();
    }

    public static ChangeQuickRedirect patchRedirect;

}
