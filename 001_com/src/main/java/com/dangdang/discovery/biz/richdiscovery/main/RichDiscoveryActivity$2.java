/*
 * Tab-bar adapter for the MagicIndicator CommonNavigator that initMagicIndicator builds. It reads
 * the activity's mFragments for the tab count and mRichNavigationList for each title, so buildNav
 * has to fill both lists before the navigator is set. getIndicator builds the underline bar and
 * also stores it in the activity's indicator field, which onSelected later shifts sideways.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.discovery.biz.richdiscovery.widget.RichMainNavPagerTitleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class RichDiscoveryActivity$2 extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryActivity activity;

    RichDiscoveryActivity$2(RichDiscoveryActivity richDiscoveryActivity) {
        this.activity = richDiscoveryActivity;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32555, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null fragment list gives zero tabs instead of throwing.
        return this.activity.mFragments == null ? 0 : this.activity.mFragments.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, position}, this, changeQuickRedirect, false,
                32556, new Class[]{Context.class, int.class}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        RichMainNavPagerTitleView commonPagerTitleView = new RichMainNavPagerTitleView(context);
        // The activity receives selection callbacks through onSelected, which moves the underline
        // for tabs that carry the new-content badge.
        commonPagerTitleView.setOnSelectedListener(activity);
        // A position past the navigation list gets a bare title view with no text, tags, badge or
        // click listener.
        if (this.activity.mRichNavigationList.size() > position) {
            commonPagerTitleView.setTvTabTitle((this.activity.mRichNavigationList.get(position)).categoryName);
            commonPagerTitleView.setTag(Integer.valueOf(39));
            // The tab position and its navigation model are stored under keyed tags next to a
            // plain tag of 39, and clicks go to the delegate's event center, not to a listener
            // built here.
            commonPagerTitleView.setTag(2147483647, Integer.valueOf(position));
            commonPagerTitleView.setTag(-2147483648, (this.activity.mRichNavigationList.get(position)));
            commonPagerTitleView.setNew((this.activity.mRichNavigationList.get(position)).haveNewContent);
            commonPagerTitleView.setOnClickListener(this.activity.mRichDiscoverDelegate.getEventCenter());
        }
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32557,
                new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        // Each call replaces the activity's indicator, so onSelected always moves the bar of the
        // most recent navigator.
        this.activity.indicator = new LinePagerIndicator(context);
        this.activity.indicator.setMode(2);
        // The bar is 18dp wide and 3dp tall with an 8dp corner radius, and its Y offset is 1.5dp
        // converted with the activity's context instead of the passed one.
        this.activity.indicator.setRoundRadius((float)UIUtil.dip2px(context, 8.0));
        this.activity.indicator.setLineWidth(UIUtil.dip2px(context, 18.0));
        this.activity.indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
        this.activity.indicator.setYOffset(UIUtil.dip2px(this.activity.mContext, 1.5));
        // In promo mode the bar is white (-1 is 0xFFFFFFFF), matching the white back text initView
        // sets for promo; otherwise it is #FF463C.
        if (this.activity.isPromo) {
            this.activity.indicator.setColors(new Integer[]{Integer.valueOf(-1)});
        } else {
            this.activity.indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#FF463C"))});
        }
        return this.activity.indicator;
    }
}
