/*
 * Reacts to tab selection in the pick-address fragment's tab layout by asking TabLayoutUtil to
 * adjust the tab padding for the selected tab's position. Reselect and unselect events are
 * ignored, so this listener changes padding only when a different tab becomes selected.
 */
package com.dangdang.buy2.address.fragment;

import com.dangdang.utils.TabLayoutUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PickAddressTabSelectedListener
    implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener
{

    final PickAddressFragment fragment;
    public static ChangeQuickRedirect patchRedirect;

    PickAddressTabSelectedListener(PickAddressFragment pickaddressfragment)
    {
        fragment = pickaddressfragment;
    }

    @Override
    public final void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab)
    {
    }

    @Override
    public final void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab)
    {
        if(PatchProxy.proxy(new Object[]{tab}, this, patchRedirect, false, 6052, new Class[]{com.google.android.material.tabs.TabLayout.Tab.class}, Void.TYPE).isSupported){
            return;
        } else
        {
            // The index passed is the tab's position within the fragment's tabLayout, starting at
            // 0 for the first tab.
            TabLayoutUtil.adjustTabPadding(fragment.tabLayout, tab.getPosition());
            return;
        }
    }

    @Override
    public final void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab)
    {
    }
}
