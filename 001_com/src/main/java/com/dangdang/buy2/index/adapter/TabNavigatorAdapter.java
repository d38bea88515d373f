/*
 * Supplies the title views and underline indicator for a tab strip linked to a ViewPager. For each
 * TabInfo, getTitleView inflates index_tablayout_item and picks either text mode or image mode,
 * depending on whether imageUrl is usable. It sets the hot flag and edge markers according to the
 * tab's position, and records the inflated view in itemViews. It also wires three helpers:
 * TabTitleClickListener moves the pager, TabPositionDataProvider measures content bounds from
 * itemViews, and TabPageChangeListener styles titles and logs selection. selectedIndex and
 * buildTrackParam are shared with those helpers.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.TabInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TabNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    public static ChangeQuickRedirect redirect;
    /**
     * One inflated item view per tab, filled by getTitleView. TabPositionDataProvider sums the
     * widths of the earlier entries, so those views must already exist when it measures.
     */
    View[] itemViews = null;
    ViewPager viewPager;
    /**
     * Last tab index handled by TabPageChangeListener.onSelected. Starting at -1 means the first
     * selection always counts as a change.
     */
    int selectedIndex = -1;
    List<TabInfo> tabs;
    Context context = null;

    // Tracking parameter describing the given tab and its position
    String buildTrackParam(TabInfo tab, int index) {
        // Builds the tracking string that the page-change listener logs and passes to the activity
        // as the current id.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tab, Integer.valueOf(index)}, this, redirect, false, 15995, new Class[]{TabInfo.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null tab yields an empty string instead of throwing.
        if (tab == null) {
            return "";
        }
        // For example, tabText "Books" at index 2 with extraUrl "v1" gives
        // "tab=Books-2#ab_version=v1", followed by whatever getPageAnchor returns for linkUrl. A
        // null field is concatenated as "null".
        return "tab=" + tab.tabText + "-" + index + "#ab_version=" + tab.extraUrl + HomeIndexUtils.getPageAnchor(tab.linkUrl);
    }

    public TabNavigatorAdapter(Context context, List<TabInfo> tabs, ViewPager viewPager) {
        this.tabs = tabs;
        this.viewPager = viewPager;
        // The array is sized once from the list. Tabs added later have no slot, and a null list
        // throws here.
        this.itemViews = new View[tabs.size()];
        this.context = context;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 15992, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.tabs.size();
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(index)}, this, redirect, false, 15993, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) result.result;
        }
        // The title view is rebuilt from scratch for each index, and the last call for an index
        // replaces the entry in itemViews.
        CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
        View itemContainerView = LayoutInflater.from(context).inflate(R.layout.index_tablayout_item, null);
        View leftIndicatorView = itemContainerView.findViewById(R.id.index_tablayout_item_left);
        View rightIndicatorView = itemContainerView.findViewById(R.id.index_tablayout_item_right);
        ImageView imageView = (ImageView) itemContainerView.findViewById(R.id.index_tablayout_item_bg);
        View rightIndicatorViewImg = itemContainerView.findViewById(R.id.index_tablayout_item_right_imgmode);
        View hotFlagViewImg = itemContainerView.findViewById(R.id.index_tablayout_item_hotflag_imgmode);
        // The first tab's left marker is INVISIBLE (4), so it keeps its space. Every other tab's
        // left marker is GONE (8).
        if (index == 0) {
            leftIndicatorView.setVisibility(4);
        } else {
            leftIndicatorView.setVisibility(8);
        }
        ImageView hotFlagView = (ImageView) itemContainerView.findViewById(R.id.index_tablayout_item_hotflag);
        TextView titleView = (TextView) itemContainerView.findViewById(R.id.index_tablayout_item_text);
        TabInfo tab = this.tabs.get(index);
        // The text-mode hot flag is VISIBLE (0) for hot tabs and INVISIBLE (4) otherwise.
        if (tab.isHot) {
            hotFlagView.setVisibility(0);
        } else {
            hotFlagView.setVisibility(4);
        }
        // Only the last tab shows an edge marker: the right marker when the tab is not hot, the
        // hot flag when it is. Middle tabs always hide the right marker.
        if (index == this.tabs.size() - 1) {
            if (tab.isHot) {
                rightIndicatorView.setVisibility(8);
                hotFlagView.setVisibility(0);
            } else {
                rightIndicatorView.setVisibility(0);
                hotFlagView.setVisibility(8);
            }
        } else {
            rightIndicatorView.setVisibility(8);
        }
        // Text colour is applied only when textColor is longer than two characters. A value
        // parseColor rejects is ignored and the layout default stays.
        if (tab.textColor != null && tab.textColor.length() > 2) {
            try {
                titleView.setTextColor(Color.parseColor(tab.textColor));
            } catch (Exception e) {
            }
        }
        // An empty tabText or the value "-1" clears the title and hides both markers set above,
        // overriding the earlier visibility choices.
        if (TextUtils.isEmpty(tab.tabText) || "-1".equals(tab.tabText)) {
            titleView.setText("");
            hotFlagView.setVisibility(8);
            rightIndicatorView.setVisibility(8);
        } else {
            titleView.setText(tab.tabText);
        }
        simplePagerTitleView.setContentView(itemContainerView);
        // The click listener captures the index, so a tap selects exactly this tab's page.
        simplePagerTitleView.setOnClickListener(new TabTitleClickListener(this, index));
        // Stored before the image-mode branch. It is the same view object, so the changes below
        // still apply to it.
        this.itemViews[index] = itemContainerView;
        // Image mode applies when imageUrl is non-empty and not "-1". It hides the text-mode flag,
        // marker and title, and switches to the image-mode hot flag and right marker.
        if (!TextUtils.isEmpty(tab.imageUrl) && !"-1".equals(tab.imageUrl)) {
            hotFlagView.setVisibility(8);
            rightIndicatorView.setVisibility(8);
            titleView.setText("");
            if (tab.isHot) {
                hotFlagViewImg.setVisibility(0);
            } else {
                hotFlagViewImg.setVisibility(4);
            }
            // The last tab shows the image-mode right marker only when it is not hot. Every other
            // case hides that marker, and a non-hot last tab also hides the image hot flag.
            if (index == this.tabs.size() - 1 && !tab.isHot) {
                hotFlagViewImg.setVisibility(8);
                rightIndicatorViewImg.setVisibility(0);
            } else {
                rightIndicatorViewImg.setVisibility(8);
            }
            ImageLoader.getInstance().load(this.context, tab.imageUrl, imageView);
        }
        // The provider reads the same imageView and titleView, so the indicator follows whichever
        // one image mode made visible.
        simplePagerTitleView.setContentPositionDataProvider(new TabPositionDataProvider(this, index, tab, imageView, titleView));
        simplePagerTitleView.setOnPagerTitleChangeListener(new TabPageChangeListener(this, tab, titleView));
        return simplePagerTitleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, redirect, false, 15994, new Class[]{Context.class}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator) result.result;
        }
        // The underline is 1.5 dp tall with 10 dp corner rounding, a fixed line width of 100 and a
        // single colour.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.5d));
        indicator.setRoundRadius((float) net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 10.0d));
        indicator.setLineWidth(100.0f);
        indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#f3344a"))});
        return indicator;
    }
}
