/*
 * Switches a pager tab title between bold and regular as the indicator reports selection changes:
 * onSelected sets bold, and onDeselected sets style 0, which is Typeface.NORMAL. The TextView is
 * captured at construction, so each title needs its own listener. onEnter and onLeave are empty,
 * so nothing changes while a page is only partly scrolled, and the style flips only once the pager
 * reports a selection.
 */
package com.dangdang.buy2.shop.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 选中的标题加粗，未选中的恢复常规字体
 */
public final class TabTitleStyleListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

    public static ChangeQuickRedirect patchRedirect;
    final ShopTabAdapter tabAdapter;
    final TextView titleView;

    TabTitleStyleListener(ShopTabAdapter adapter, TextView title) {
        this.tabAdapter = adapter;
        this.titleView = title;
    }

    @Override
    public final void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public final void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public final void onSelected(int index, int totalCount) {
        // A patch in patchRedirect may handle the call instead, and in that case the typeface is
        // left unchanged.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), Integer.valueOf(totalCount)}, this, patchRedirect, false, 19315, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), Integer.valueOf(totalCount)}, this, patchRedirect, false, 19316, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            titleView.setTypeface(Typeface.defaultFromStyle(0));
        }

    }
}
