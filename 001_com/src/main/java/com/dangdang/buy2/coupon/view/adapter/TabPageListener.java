/*
 * Restyles one tab's title text as the navigator changes the selected page. The selected tab gets
 * the accent color and other tabs get a dark text color, both at 14 sp.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabPageListener implements net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener {
    public static ChangeQuickRedirect changeRedirect;
    final TabNavigatorAdapter adapter;
    final TextView title;

    TabPageListener(TabNavigatorAdapter adapter, TextView title) {
        this.adapter = adapter;
        this.title = title;
    }

    /**
     * 被选中
     */
    @Override
    public final void onSelected(int index, int totalCount) {
        // When a Robust patch handles this method, the patch runs instead of the restyling.
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeRedirect, false, 10189, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The size is set to the same 14 sp in both states, so selection changes only the color.
        this.title.setTextSize(14.0f);

        this.title.setTextColor(Color.parseColor("#FF5F4C"));
    }

    /**
     * Swipe progress is ignored, so the color switches at once instead of blending during a drag.
     */
    @Override
    public final void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    /**
     * 未选中
     */
    @Override
    public final void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeRedirect, false, 10190, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.title.setTextSize(14.0f);
        this.title.setTextColor(Color.parseColor("#282828"));
    }

    @Override
    public final void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }
}
