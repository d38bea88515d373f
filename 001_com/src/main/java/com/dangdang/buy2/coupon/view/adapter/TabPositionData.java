/*
 * Tells the navigator's indicator where a tab's title text sits within the whole tab strip. The
 * left and right edges add the widths of all earlier tab views from the adapter's tabViews to the
 * text's offset inside its own tab. The top and bottom are the text's own values.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TabPositionData implements net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.ContentPositionDataProvider {
    public static ChangeQuickRedirect changeRedirect;
    final TextView title;
    final int index;
    final TabNavigatorAdapter adapter;

    TabPositionData(TabNavigatorAdapter adapter, int index, TextView title) {
        this.adapter = adapter;
        this.index = index;
        this.title = title;
    }

    @Override
    public final int getContentLeft() {
        // When a Robust patch handles this method, its result is returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10185, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int offset = 0;
        // Relies on getTitleView having stored every earlier tab's view. For example, at index 2,
        // earlier tabs 100 and 120 px wide with text 16 px into its tab give 100 + 120 + 16 = 236.
        for (int i = 0; i < this.index; i++) {
            offset += this.adapter.tabViews[i].getWidth();
        }
        return offset + this.title.getLeft();
    }

    @Override
    public final int getContentTop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10186, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Unlike the left and right edges, no offset is added here, so the value is relative to
        // the title's own tab.
        return this.title.getTop();
    }

    /**
     * 右侧偏移量
     */
    @Override
    public final int getContentRight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10187, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int offset = 0;
        for (int i = 0; i < this.index; i++) {
            // Same sum as for the left edge. With the numbers above and 60 px of text, the right
            // edge is 236 + 60 = 296.
            offset += this.adapter.tabViews[i].getWidth();
        }
        return offset + this.title.getLeft() + this.title.getWidth();
    }

    /**
     * 距最底部偏移量
     */
    @Override
    public final int getContentBottom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10188, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.title.getBottom();
    }
}
