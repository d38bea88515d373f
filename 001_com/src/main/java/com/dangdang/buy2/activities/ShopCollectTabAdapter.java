/*
 * Supplies the tab strip for the shop-collection screen. There is one bold title view per entry in
 * the titles list, and each is wired to switch the activity's view pager to its own index. A line
 * indicator marks the selected tab. The navigator asks getCount for the number of tabs and
 * getTitleView for each index, and it gets the indicator from getIndicator.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.agilemydang.widget.SimpleBoldPagerTitleView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 收藏店铺页标题栏适配器
 */
public final class ShopCollectTabAdapter extends CommonNavigatorAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Owner of the view pager that the tab listeners drive.
     */
    final NewShopCollectActivity activity;
    /**
     * Raw list of tab titles. Each element is cast to CharSequence when its view is built, so
     * every element must be a string or another char sequence.
     */
    final List titles;

    ShopCollectTabAdapter(final NewShopCollectActivity activity, final List titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5404, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The tab count equals the title count, and getTitleView is called with indexes below it.
        return ListUtils.size(titles);
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, index}, this, changeQuickRedirect, false, 5405, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        // The bold subclass is held through the plain title-view type, so only the base setters
        // below are used.
        SimplePagerTitleView titleView = new SimpleBoldPagerTitleView(context);
        titleView.setText((CharSequence) titles.get(index));
        titleView.setNormalColor(Color.parseColor("#404040"));
        titleView.setSelectedColor(Color.parseColor("#232323"));
        titleView.setTextSize(15);
        // TextView.setMinWidth takes pixels, so 300 is a raw pixel width and is not converted from
        // dp.
        titleView.setMinWidth(300);
        // Each tab gets its own listener that holds its index. For example, tapping the tab at
        // index 2 sets the pager to page 2.
        titleView.setOnClickListener(new TabSelectClickListener(this, index));
        return titleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5406, new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed width set below, not at the title width. The
        // line is 29 dp wide and 4 dp tall, both converted to pixels for this context.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 29.0));
        indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
        // A single colour, so the indicator looks the same under every tab.
        indicator.setColors(new Integer[]{Color.parseColor("#DA3F3F")});
        return indicator;
    }
}
