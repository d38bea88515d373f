/*
 * Builds the title tabs and the underline indicator for a MagicIndicator CommonNavigator. For each
 * tab it inflates a title layout, stores that view in tabViews by index, and attaches three
 * helpers that share this adapter. A TabClickListener gets the index. TabPositionData sums the
 * stored tab widths to tell the indicator where the text lies. TabPageListener recolors the text
 * on selection. The tabViews array is sized to match the tab list when the adapter is constructed.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.ShareTabs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/*
* 优惠券中心tab切换
* */
public final class TabNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    public static ChangeQuickRedirect changeRedirect;
    Context context;
    List<ShareTabs.TabItem> tabs;

    /**
     * One slot per tab, filled by getTitleView. TabPositionData reads the earlier slots to measure
     * offsets, so a slot stays null until its title view has been created.
     */
    View[] tabViews = null;
    ViewPager viewPager;

    public TabNavigatorAdapter(Context context, List<ShareTabs.TabItem> tabs, ViewPager viewPager) {
        this.context = context;
        this.tabs = tabs;
        if (this.tabs == null) {
            // A null tab list gives an empty array, which matches the zero that getCount returns.
            this.tabViews = new View[0];
        } else {
            this.tabViews = new View[this.tabs.size()];
        }
        this.viewPager = viewPager;
    }

    /**
     * 得到总个数
     */
    @Override
    public final int getCount() {
        // When a Robust patch handles this method, its result is returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10181, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (tabs == null) {
            return 0;
        }
        return tabs.size();
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(index)}, this, changeRedirect, false, 10182, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) result.result;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView(context);
        // Inflated without a parent because setContentView attaches it to the title view.
        View view = LayoutInflater.from(context).inflate(R.layout.coupon_index_title_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.title);

        simplePagerTitleView.setContentView(view);
        tv.setText(tabs.get(index).getTitle());
        simplePagerTitleView.setOnClickListener(new TabClickListener(this, index));
        // Storing the view here is what lets TabPositionData for later tabs add this tab's width.
        tabViews[index] = view;
        simplePagerTitleView.setContentPositionDataProvider(new TabPositionData(this, index, tv));
        simplePagerTitleView.setOnPagerTitleChangeListener(new TabPageListener(this, tv));
        return simplePagerTitleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 10183, new Class[]{Context.class}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator) result.result;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        indicator.setMode(1);
        // Sizes are given in dp and converted to pixels for the display: a 1.5 dp line with 10 dp
        // rounded ends, which on a density-2 screen is 3 px and 20 px.
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.5d));
        indicator.setRoundRadius((float) net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 10.0d));
        // A single color, the same accent that TabPageListener gives the selected title text.
        indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#FF5F4C"))});
        return indicator;
    }
}
