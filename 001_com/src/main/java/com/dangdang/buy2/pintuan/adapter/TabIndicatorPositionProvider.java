/*
 * Tells the line indicator where one tab's text sits across the whole tab strip. The horizontal
 * edges are the summed widths of all earlier tab views in the owner's tabViews, plus the text's
 * offset inside its own tab. Top and bottom come straight from the text view. getTitleView must
 * therefore have filled tabViews for every lower index before the indicator asks for a position.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TabIndicatorPositionProvider implements CommonPagerTitleView.ContentPositionDataProvider {
    public static ChangeQuickRedirect patchRedirect;
    final PinTuanHomeTabAdapter owner;
    final int index;
    final TextView titleView;

    TabIndicatorPositionProvider(PinTuanHomeTabAdapter owner, int index, TextView titleView) {
        this.owner = owner;
        this.index = index;
        this.titleView = titleView;
    }

    @Override
    public final int getContentLeft() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17613, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Example: with earlier tabs 120 and 100 px wide, index 2, and the text's left edge at 10
        // px, left is 120 + 100 + 10 = 230.
        int left = 0;
        for (int i = 0; i < index; i++) {
            left += owner.tabViews[i].getWidth();
        }
        left += titleView.getLeft();
        return left;
    }

    @Override
    public final int getContentTop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17614, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Relative to the text view's parent, with no offset added.
        return titleView.getTop();
    }

    @Override
    public final int getContentRight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17615, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int right = 0;
        for (int i = 0; i < index; i++) {
            right += owner.tabViews[i].getWidth();
        }
        // Uses the same prefix sum as getContentLeft, plus the text's left edge and its width; in
        // the example there, a 60 px wide text gives 230 + 60 = 290.
        right += titleView.getLeft() + titleView.getWidth();
        return right;
    }

    @Override
    public final int getContentBottom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17616, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return titleView.getBottom();
    }
}
