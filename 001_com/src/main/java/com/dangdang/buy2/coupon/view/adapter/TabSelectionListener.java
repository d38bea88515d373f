/*
 * Restyles one tab title as the pager selection changes. Selected text takes the same fixed color
 * as the indicator line, and deselected text switches to a second fixed color. Both states set the
 * size to 14, so only the color actually changes. The enter and leave callbacks, which report
 * scroll progress, are empty, so the color switches outright when selection settles instead of
 * blending while the page is dragged.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TabSelectionListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponTabAdapter2 adapter;
    final TextView titleView;

    TabSelectionListener(CouponTabAdapter2 couponTabAdapter2, TextView textView) {
        this.adapter = couponTabAdapter2;
        this.titleView = textView;
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener
    public final void onEnter(int i, int i2, float f, boolean z) {
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener
    public final void onLeave(int i, int i2, float f, boolean z) {
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener
    public final void onSelected(int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 12079, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The size matches onDeselected, so selecting a tab never changes its text size, only
            // its color.
            this.titleView.setTextSize(14.0f);
            this.titleView.setTextColor(Color.parseColor("#FF5F4C"));
        }
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener
    public final void onDeselected(int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 12080, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.titleView.setTextSize(14.0f);
            // Restores the unselected color and repeats the same size, so a tab that loses
            // selection looks exactly like one that was never selected.
            this.titleView.setTextColor(Color.parseColor("#282828"));
        }
    }
}
