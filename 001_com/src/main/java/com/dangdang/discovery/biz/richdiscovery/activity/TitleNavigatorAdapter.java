/*
 * Supplies the tab bar of the user collection screen. The tab count and titles come from the
 * activity's tabs list. Each title is a BoldTitleView at least 41 dp wide, in #333333 for both
 * states, with a TabClickListener for its index. The indicator is a rounded #F45B5B line, 24 dp
 * wide and 3 dp high.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.discovery.biz.richdiscovery.model.TabItem;
import com.dangdang.discovery.biz.richdiscovery.widget.BoldTitleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public final class TitleNavigatorAdapter extends CommonNavigatorAdapter {

    public static ChangeQuickRedirect redirectHolder;
    final RichUserCollectionActivity activity;

    TitleNavigatorAdapter(RichUserCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectHolder, false, 27345, new Class[0], Integer.TYPE);
        // A patched result wins; otherwise a null tabs list counts as 0 tabs, so the bar stays
        // empty until the list exists.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.activity.tabs == null ? 0 : this.activity.tabs.size();
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(index)}, this, redirectHolder, false, 27346, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (proxy.isSupported) {
            return (IPagerTitleView) proxy.result;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new BoldTitleView(context);
        // Requires tabs to be non-null with an entry at index; getCount() returns its size, which
        // keeps requested indexes in range.
        titleView.setText(((TabItem) this.activity.tabs.get(index)).getTitle());
        titleView.setMinWidth(UIUtil.dip2px(context, 41.0d));
        // Normal and selected colors are the same, so the text color does not change when a tab is
        // selected.
        titleView.setNormalColor(Color.parseColor("#333333"));
        titleView.setSelectedColor(Color.parseColor("#333333"));
        // Each title gets its own listener holding its index, which TabClickListener compares with
        // the ViewPager's current item.
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, redirectHolder, false, 27347, new Class[]{Context.class}, IPagerIndicator.class);
        if (proxy.isSupported) {
            return (IPagerIndicator) proxy.result;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setRoundRadius((float) UIUtil.dip2px(context, 6.0d));
        indicator.setLineWidth(UIUtil.dip2px(context, 24.0d));
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0d));
        // A single color, so the line keeps the same color on every tab.
        indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#F45B5B"))});
        return indicator;
    }
}
