/*
 * Supplies the tab strip of NewShopCollectActivity with one bold title view per entry in the
 * titles list, plus a red line indicator under the selected tab. The navigator asks getCount for
 * the number of tabs, getTitleView for each position and getIndicator for the indicator. Each
 * title carries a TabTitleClickListener that holds its position, so tapping a tab moves the
 * activity's view pager to that page. Each override first consults PatchProxy; when it reports the
 * call as supported, its result is returned and the body below is skipped.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.agilemydang.widget.BoldTitleView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class CollectTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final NewShopCollectActivity activity;
    final List titles;

    CollectTabAdapter(NewShopCollectActivity activity, List titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4273, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ListUtils.size(this.titles);
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(position)}, this, patchRedirect, false, 4274, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) result.result;
        }
        // BoldTitleView is held as a SimplePagerTitleView, so the normal and selected colours set
        // below are the two text colours it switches between as its tab loses or gains selection.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new BoldTitleView(context);
        // The entry is cast to CharSequence, so titles must hold strings or other char sequences,
        // and position must lie in 0..getCount()-1.
        titleView.setText((CharSequence) this.titles.get(position));
        titleView.setNormalColor(Color.parseColor("#404040"));
        titleView.setSelectedColor(Color.parseColor("#232323"));
        titleView.setTextSize(15.0f);
        // setMinWidth takes pixels, so each tab is at least 300 px wide whatever the screen
        // density, while the text size of 15 is in scaled sp units.
        titleView.setMinWidth(300);
        // Each title gets its own listener that captures this position.
        titleView.setOnClickListener(new TabTitleClickListener(this, position));
        return titleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 4275, new Class[]{Context.class}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator) result.result;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        // Mode 2 is LinePagerIndicator.MODE_EXACTLY, so the line keeps the fixed width set next
        // instead of stretching to the tab or its text.
        indicator.setMode(2);
        // dip2px converts the 29 dp width and the 4 dp height to pixels for the current screen
        // density.
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 29.0d));
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4.0d));
        // Only one colour is given, so the line is the same red under every tab.
        indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#DA3F3F"))});
        return indicator;
    }
}
