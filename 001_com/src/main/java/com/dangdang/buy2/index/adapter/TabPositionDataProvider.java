/*
 * Reports the on-strip bounds of one tab's visible content to the pager indicator. It treats the
 * strip as the earlier tabs' item views laid side by side from x = 0. Horizontal edges come from
 * the icon in image mode or from the title otherwise, while vertical edges always come from the
 * title. It reads TabNavigatorAdapter.itemViews, so every earlier title view must be created
 * before measuring.
 */
package com.dangdang.buy2.index.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.index.model.TabInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TabPositionDataProvider implements CommonPagerTitleView.ContentPositionDataProvider {
    public static ChangeQuickRedirect redirect;
    final TabInfo tab;
    final int position;
    final TextView titleView;
    final ImageView iconView;
    final TabNavigatorAdapter navigator;

    TabPositionDataProvider(TabNavigatorAdapter navigator, int position, TabInfo tab, ImageView iconView, TextView titleView) {
        this.navigator = navigator;
        this.position = position;
        this.tab = tab;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    public final int getContentLeft() {
        // A supported PatchProxy result replaces the computed value.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 15997, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int left = 0;

        // This sums the widths of all earlier tabs. Tab 0 adds nothing.
        for (int i = 0; i < this.position; ++i) {
            left += navigator.itemViews[i].getWidth();
        }

        // The same image-mode test as in getTitleView picks the element whose own left offset is
        // added. For example, earlier widths of 120 and 90 plus a title left of 15 give 225.
        if (!TextUtils.isEmpty(this.tab.imageUrl) && !"-1".equals(this.tab.imageUrl)) {
            left += iconView.getLeft();
        } else {
            left += titleView.getLeft();
        }

        return left;
    }

    @Override
    public final int getContentTop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 15998, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The title's top is used even in image mode.
        return titleView.getTop();
    }

    @Override
    public final int getContentRight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 15999, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int width = 0;

        // The loop repeats the left-edge sum, then adds the chosen element's left plus its width.
        // In the example above, a title 60 wide gives 285.
        for (int i = 0; i < this.position; ++i) {
            View itemView = navigator.itemViews[i];
            width += itemView.getWidth();
        }

        if (!TextUtils.isEmpty(tab.imageUrl) && !"-1".equals(tab.imageUrl)) {
            width += iconView.getLeft() + iconView.getWidth();
        } else {
            width += titleView.getLeft() + titleView.getWidth();
        }

        return width;
    }

    @Override
    public final int getContentBottom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 16000, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The bottom also always comes from the title, matching getContentTop.
        return titleView.getBottom();
    }
}
