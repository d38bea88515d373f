/*
 * Recolors one tab title as the indicator moves between tabs. Each instance holds the TextView
 * built for one title. onEnter and onLeave set a fixed color on it, while selection and
 * deselection leave it untouched.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Color;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabColorListener implements net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener
{
    public static ChangeQuickRedirect patchRedirect;
    final TabPagerAdapter owner;
    final TextView titleView;

    TabColorListener(final TabPagerAdapter owner, final TextView titleView) {
        this.owner = owner;
        this.titleView = titleView;
    }

    /**
     * Selection changes add nothing beyond the enter and leave colors.
     */
    @Override
    public final void onSelected(final int index, final int totalCount) {
    }

    /**
     * Called for the title being moved towards. It gets #353535 whatever the progress or
     * direction.
     */
    @Override
    public final void onEnter(final int index, final int totalCount, final float leavePercent, final boolean leftToRight) {
        if (PatchProxy.proxy(new Object[] { index, totalCount, leavePercent, (byte)(leftToRight ? 1 : 0) }, (Object)this, TabColorListener.patchRedirect, false, 18153, new Class[] { Integer.TYPE, Integer.TYPE, Float.TYPE, Boolean.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        this.titleView.setTextColor(Color.parseColor("#353535"));
    }

    @Override
    public final void onDeselected(final int index, final int totalCount) {
    }

    /**
     * Called for the title being moved away from. It gets #FF463C, the same color as the indicator
     * line in TabPagerAdapter.
     */
    @Override
    public final void onLeave(final int index, final int totalCount, final float enterPercent, final boolean leftToRight) {
        if (PatchProxy.proxy(new Object[] { index, totalCount, enterPercent, (byte)(leftToRight ? 1 : 0) }, (Object)this, TabColorListener.patchRedirect, false, 18154, new Class[] { Integer.TYPE, Integer.TYPE, Float.TYPE, Boolean.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        this.titleView.setTextColor(Color.parseColor("#FF463C"));
    }
}
