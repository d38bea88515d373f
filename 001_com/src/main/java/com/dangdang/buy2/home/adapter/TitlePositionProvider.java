/*
 * Reports where one tab's content sits so the navigator's indicator can be drawn under it. The
 * left and right edges start at the owner's padding, add the widths of every earlier tab view in
 * titleViews, then add this tab's content offset. That offset is the whole title layout in
 * iconMode and the title text otherwise. Top and bottom come from the title text alone.
 */
package com.dangdang.buy2.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TitlePositionProvider implements CommonPagerTitleView.ContentPositionDataProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The tab's title_layout container, whose edges are used in iconMode.
     */
    final View itemView;
    final int position;
    final HomeTabNavigatorAdapter owner;
    final TextView titleText;

    TitlePositionProvider(HomeTabNavigatorAdapter owner, int position, View layout, TextView title) {
        this.owner = owner;
        this.position = position;
        itemView = layout;
        titleText = title;
    }

    // 内容左边界
    @Override
    public int getContentLeft() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13783,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Tabs are treated as placed side by side from padding onward. For example, padding 30,
        // two earlier tabs of 340 each and a title text left of 100 give 30 + 680 + 100 = 810.
        int left = owner.padding;
        for (int i = 0; i < position; i++) {
            // Every earlier slot must be filled; a tab that has not been laid out yet contributes
            // a width of 0.
            left += owner.titleViews[i].getWidth();
        }
        if (owner.iconMode) {
            left += itemView.getLeft();
        } else {
            left += titleText.getLeft();
        }
        return left;
    }

    // 内容上边界
    @Override
    public int getContentTop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13784,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The title's top relative to its parent, not to the navigator.
        return titleText.getTop();
    }

    // 内容右边界
    @Override
    public int getContentRight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13785,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Sums the same way as getContentLeft, using the right edge of the content instead.
        int right = owner.padding;
        for (int i = 0; i < position; i++) {
            right += owner.titleViews[i].getWidth();
        }
        if (owner.iconMode) {
            right += itemView.getRight();
        } else {
            right += titleText.getRight();
        }
        return right;
    }

    // 内容下边界
    @Override
    public int getContentBottom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13786,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The title's bottom relative to its parent; it is used whether or not the text is
        // visible.
        return titleText.getBottom();
    }

}
