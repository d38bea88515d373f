/*
 * Supplies the tab strip for the discovery activity: one TabTitleView per fragment and a single
 * line indicator. The count comes from the activity's fragments, while titles, new-content icons
 * and tags come from tabItems at the same index, so both lists must stay aligned. Each title uses
 * the activity as its select listener and the presenter's click listener for clicks. The indicator
 * is built here and stored back on the activity.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.discovery.biz.richdiscovery.card.CategoryInfo2;
import com.dangdang.discovery.biz.richdiscovery.widget.TabTitleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public final class RichTitleAdapter extends CommonNavigatorAdapter {
    final RichDiscoveryActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    RichTitleAdapter(RichDiscoveryActivity richDiscoveryActivity) {
        this.activity = richDiscoveryActivity;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27945, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null fragment list gives zero tabs rather than an error.
        if (this.activity.fragments == null) {
            return 0;
        }
        return this.activity.fragments.size();
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, 27946, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (proxy.isSupported) {
            return (IPagerTitleView) proxy.result;
        }
        TabTitleView tabTitleView = new TabTitleView(context);
        tabTitleView.setSelectListener(this.activity);
        // tabItems must have an entry for every index below getCount(), or get() throws.
        tabTitleView.setTitle(((CategoryInfo2) this.activity.tabItems.get(index)).categoryName);
        tabTitleView.setTag(39);
        // The tab's index and its CategoryInfo2 are stored on the view under the two extreme int
        // keys, so code that holds only the clicked view can read them back.
        tabTitleView.setTag(Integer.MAX_VALUE, Integer.valueOf(index));
        tabTitleView.setTag(Integer.MIN_VALUE, this.activity.tabItems.get(index));
        tabTitleView.setIconVisible(((CategoryInfo2) this.activity.tabItems.get(index)).hasNewContent);
        // Every title shares the one listener the presenter creates lazily.
        tabTitleView.setOnClickListener(this.activity.presenter.getClickListener());
        return tabTitleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27947, new Class[]{Context.class}, IPagerIndicator.class);
        if (proxy.isSupported) {
            return (IPagerIndicator) proxy.result;
        }
        // Each call replaces the activity's indicatorView, so the activity always refers to the
        // latest indicator.
        this.activity.indicatorView = new LinePagerIndicator(context);
        this.activity.indicatorView.b(2);
        // The settings are given in dp and converted to pixels for the current density.
        this.activity.indicatorView.a((float) UIUtil.dip2px(context, 8.0d));
        this.activity.indicatorView.d(UIUtil.dip2px(context, 18.0d));
        this.activity.indicatorView.c(UIUtil.dip2px(context, 3.0d));
        this.activity.indicatorView.e(UIUtil.dip2px(this.activity.mContext, 1.5d));
        // When isSwitchOn is set the indicator is white, as in the light header styling; otherwise
        // it uses the fixed hex colour.
        if (this.activity.isSwitchOn) {
            this.activity.indicatorView.a(new Integer[]{-1});
        } else {
            this.activity.indicatorView.a(new Integer[]{Color.parseColor("#FF463C")});
        }
        return this.activity.indicatorView;
    }
}
