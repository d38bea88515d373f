/*
 * Supplies the tab strip for a magic-indicator navigator bound to a ViewPager: a count, one title
 * view per tab, and a single line indicator. Each title is an inflated layout showing the tab's
 * title, and the adapter records that layout in tabViews. The position provider adds up the widths
 * of earlier tabs from that array to place the indicator under the text. Each title also gets a
 * click listener that switches the pager page and a selection listener that recolors the text. The
 * tabs list and tabViews array are sized together in the constructor and are not resized
 * afterwards.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.CouponTabs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class CouponTabAdapter2 extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    List<CouponTabs.CouponTab2> tabs;
    /**
     * One slot per tab, filled by getTitleView; a slot stays null until the navigator asks for
     * that tab's title.
     */
    View[] tabViews = null;
    ViewPager viewPager;

    public CouponTabAdapter2(Context context2, List<CouponTabs.CouponTab2> list, ViewPager viewPager2) {
        this.context = context2;
        this.tabs = list;
        // A null list yields an empty array, which matches getCount returning 0, so the navigator
        // requests no titles and no slot is ever indexed.
        if (this.tabs == null) {
            this.tabViews = new View[0];
        } else {
            this.tabViews = new View[this.tabs.size()];
        }
        this.viewPager = viewPager2;
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12071, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.tabs == null) {
            return 0;
        }
        return this.tabs.size();
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    public final IPagerTitleView getTitleView(Context context2, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context2, Integer.valueOf(i)}, this, patchRedirect, false, 12072, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (proxy.isSupported) {
            return (IPagerTitleView) proxy.result;
        }
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context2);
        // Inflated without a parent, so the root's layout attributes are not applied from a
        // parent; the result then becomes the title container's content view.
        View inflate = LayoutInflater.from(context2).inflate(R.layout.coupon_index_title_layout, null);
        final TextView textView = (TextView) inflate.findViewById(R.id.title);
        commonPagerTitleView.setContentView(inflate);
        textView.setText(this.tabs.get(i).getTitle());
        commonPagerTitleView.setOnClickListener(new TabClickListener(this, i));
        // Stored before the position provider is attached, because that provider reads the widths
        // of earlier tabs from this array whenever the indicator is placed.
        this.tabViews[i] = inflate;
        // The provider gets the text view rather than the whole layout, so the indicator spans
        // only the title text.
        commonPagerTitleView.setContentPositionDataProvider(new TabPositionProvider(this, i, textView));
        commonPagerTitleView.setOnPagerTitleChangeListener(new TabSelectionListener(this, textView));
        return commonPagerTitleView;
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    public final IPagerIndicator getIndicator(Context context2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context2}, this, patchRedirect, false, 12073, new Class[]{Context.class}, IPagerIndicator.class);
        if (proxy.isSupported) {
            return (IPagerIndicator) proxy.result;
        }
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context2);
        linePagerIndicator.setMode(1);
        // The line is 1.5 dp high, with corners rounded by a 10 dp radius and drawn in one fixed
        // color, the same color TabSelectionListener gives selected title text.
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context2, 1.5d));
        linePagerIndicator.setRoundRadius((float) UIUtil.dip2px(context2, (double) 10.0f));
        linePagerIndicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#FF5F4C"))});
        return linePagerIndicator;
    }
}
