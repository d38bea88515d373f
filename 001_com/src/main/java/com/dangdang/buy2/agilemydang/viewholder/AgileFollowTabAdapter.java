/*
 * Supplies a three-tab navigator for the follow area. Each title comes from the view holder's
 * shopData: index 0 uses the first tab's header, 1 uses the collect tab's header and 2 uses the
 * shop tab's header. Each title gets fixed colours, text sizes and a click listener bound to its
 * index, and the navigator underlines the selected tab with a fixed-size red line. Every method
 * first offers the call to the Robust patch proxy and returns the patched result when it is
 * supported.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.agilemydang.widget.ColorSizeTitleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class AgileFollowTabAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final AgileFollowVH viewHolder;

    AgileFollowTabAdapter(AgileFollowVH agileFollowVH) {
        this.viewHolder = agileFollowVH;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, index}, this, patchRedirect, false, 6627, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (proxy.isSupported) {
            return (IPagerTitleView) proxy.result;
        }
        // The title text is left unset when shopData, the matching tab or its header is null, so
        // the view can appear with no text.
        ColorSizeTitleView titleView = new ColorSizeTitleView(context);
        if (this.viewHolder.shopData != null) {
            // Each index reads only its own tab, so at most one of these three branches sets the
            // text.
            if (index == 0 && this.viewHolder.shopData.getFirstTab() != null && this.viewHolder.shopData.getFirstTab().header != null) {
                titleView.setText(this.viewHolder.shopData.getFirstTab().header.title);
            }
            if (index == 1 && this.viewHolder.shopData.getCollectTab() != null && this.viewHolder.shopData.getCollectTab().getHeader() != null) {
                titleView.setText(this.viewHolder.shopData.getCollectTab().getHeader().title);
            }
            if (index == 2 && this.viewHolder.shopData.getShopTab() != null && this.viewHolder.shopData.getShopTab().header != null) {
                titleView.setText(this.viewHolder.shopData.getShopTab().header.title);
            }
        }
        // The selected and normal colours differ only slightly, so selection shows mostly through
        // the size calls below.
        titleView.setSelectedColor(Color.parseColor("#141414"));
        titleView.setNormalColor(Color.parseColor("#2C2C2C"));
        titleView.setNormalTextSize();
        titleView.setSelectedTextSize();
        // The listener keeps this index, so the click handler's cases must stay in line with the
        // index mapping above.
        titleView.setOnClickListener(new AgileFollowTabClickListener(this, index));
        return titleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 6628, new Class[]{Context.class}, IPagerIndicator.class);
        if (proxy.isSupported) {
            return (IPagerIndicator) proxy.result;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Mode 2 is LinePagerIndicator's exact-width mode, so the 72 dp line width set next
        // applies regardless of the title's width.
        indicator.setMode(2);
        indicator.setLineWidth(UIUtil.dip2px(context, 72.0d));
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0d));
        // A single colour is used for every tab position.
        indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#FF463C"))});
        return indicator;
    }

    @Override
    public final int getCount() {
        // Fixed at three, matching the three index cases in getTitleView and in the tab click
        // listener.
        return 3;
    }
}
