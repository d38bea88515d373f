/*
 * Supplies per-tab colors to the sliding tab layout from the activity's tabs list. The indicator
 * under a tab takes that tab's getColor2 value, and the divider takes its getExtra value. Each
 * method first lets PatchProxy answer, and a supported result is unboxed and returned instead.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.SlidingColorsTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class WorthTabAdapterListener implements SlidingColorsTabLayout.ColorTabColorizer {

    final WorthActivity activity;

    WorthTabAdapterListener(WorthActivity activity) {

        this.activity = activity;
    }

    @Override
    public final int getIndicatorColor(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 5886, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // position indexes tabs directly, so it must stay below the size of the list when the
        // layout asks.
        return activity.tabs.get(position).getColor2();
    }

    @Override
    public final int getDividerColor(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 5887, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return activity.tabs.get(position).getExtra();
    }


    public static ChangeQuickRedirect patchRedirect;
}
