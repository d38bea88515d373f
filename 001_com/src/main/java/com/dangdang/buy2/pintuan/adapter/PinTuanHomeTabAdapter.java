/*
 * Builds the tab strip for the group-buy home pager: one title view per tab entry, plus a single
 * line indicator under the selected title. Each title view gets three helpers bound to its index:
 * TabClickListener switches the ViewPager, TabColorChangeListener restyles the text on select and
 * deselect, and TabIndicatorPositionProvider places the indicator. The adapter's package-private
 * fields are the state those helpers share. getTitleView fills tabViews so that the position
 * provider can sum the widths of earlier tabs.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.PintuanHomeFragment;
import com.dangdang.buy2.pintuan.model.TabsResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

public final class PinTuanHomeTabAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the inflated content view of each tab, one slot per index; a slot stays null until
     * getTitleView runs for that index.
     */
    View[] tabViews;
    List<TabsResponse.TabEntry> tabs;
    Context context;
    ViewPager viewPager;
    PintuanHomeFragment homeFragment;

    public PinTuanHomeTabAdapter(Context ctx, List<TabsResponse.TabEntry> tabs, ViewPager viewPager) {
        this.tabViews = null;
        this.context = ctx;
        this.tabs = tabs;
        // A null tab list gives an empty array and a count of 0, so no title views are requested.
        if (this.tabs == null)
            tabViews = new View[0];
        else
            tabViews = new View[this.tabs.size()];
        this.viewPager = viewPager;
    }

    /**
     * Read by TabClickListener on each click; it may stay null, and the listener checks for that.
     */
    public final void setHomeFragment(PintuanHomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17609, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (tabs == null) {
            return 0;
        }
        return tabs.size();
    }

    @Override
    public final IPagerTitleView getTitleView( Context ctx, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctx, new Integer(index)}, this, patchRedirect, false, 17610, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        // The inflated layout becomes the title's content, and its inner TextView is what the
        // listeners restyle and the position provider measures.
        CommonPagerTitleView titleView = new CommonPagerTitleView(ctx);
        View indicatorTitle = LayoutInflater.from(ctx).inflate(R.layout.pintuan_index_title_layout, null);
        TextView titleText = (TextView) indicatorTitle.findViewById(R.id.title);
        titleView.setContentView(indicatorTitle);
        titleText.setText(tabs.get(index).getTitle());
        titleView.setOnClickListener(new TabClickListener(this, index));
        // Stored so that the providers for later indices can add this tab's width to their
        // horizontal offset.
        tabViews[index] = indicatorTitle;
        titleView.setContentPositionDataProvider(new TabIndicatorPositionProvider(this, index, titleText));
        titleView.setOnPagerTitleChangeListener(new TabColorChangeListener(this, titleText));
        return titleView;
    }

    @Override
    public final IPagerIndicator getIndicator( Context ctx) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctx}, this, patchRedirect, false, 17611, new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        } else {
            LinePagerIndicator indicator = new LinePagerIndicator(ctx);
            // Mode 1 is passed unchanged; the line is then set to 1.5 dp tall, with a 10 dp corner
            // radius and one fixed color.
            indicator.setMode(1);
            indicator.setLineHeight(UIUtil.dip2px(ctx, 1.5D));
            indicator.setRoundRadius((float) UIUtil.dip2px(ctx, 10.0D));
            indicator.setColors(new Integer[]{Color.parseColor("#FFF164")});
            return indicator;
        }
    }
}
