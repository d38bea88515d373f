/*
 * Builds the tab strip for ExclusiveMallActivity's magicindicator navigator from a list of
 * ExclusiveMallEntity: one bold title view per entity and a white line indicator. The navigator
 * asks getCount for the number of tabs, getTitleView for the view at each index, and getIndicator
 * for the underline. Each title view gets an ExclusiveMallTabClickListener, which reaches back
 * through this adapter's activity field to move the activity's viewPager. Because of this, tab
 * positions and page positions must line up.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.dangdang.buy2.agilemydang.widget.SimpleBoldPagerTitleView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.ExclusiveMallEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class ExclusiveMallTitleAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final  ExclusiveMallActivity activity;
    /**
     * Raw list whose elements are cast to ExclusiveMallEntity in getTitleView; its order sets the
     * tab order.
     */
    final  List entities;

    ExclusiveMallTitleAdapter(ExclusiveMallActivity exclusiveMallActivity, List list) {
        this.activity = exclusiveMallActivity;
        this.entities = list;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4298, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ListUtils.size(this.entities);
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(index)}, this, patchRedirect, false, 4299, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (proxy.isSupported) {
            return (IPagerTitleView) proxy.result;
        }
        SimpleBoldPagerTitleView simpleBoldPagerTitleView = new SimpleBoldPagerTitleView(context);
        // Each index from 0 to getCount() - 1 maps to the entity at that position, and that
        // entity's title becomes the tab text.
        simpleBoldPagerTitleView.setText(((ExclusiveMallEntity) this.entities.get(index)).title);
        simpleBoldPagerTitleView.setNormalColor(Color.parseColor("#F6BCBC"));
        simpleBoldPagerTitleView.setSelectedColor(Color.parseColor("#ffffffff"));
        simpleBoldPagerTitleView.onSelected(index, getCount());
        simpleBoldPagerTitleView.setTextSize(14.0f);
        // setMinWidth takes pixels, so each tab is at least 300 px wide whatever the screen
        // density.
        simpleBoldPagerTitleView.setMinWidth(300);
        simpleBoldPagerTitleView.setGravity(Gravity.CENTER);
        simpleBoldPagerTitleView.setOnClickListener(new ExclusiveMallTabClickListener(this, index));
        return simpleBoldPagerTitleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 4300, new Class[]{Context.class}, IPagerIndicator.class);
        if (proxy.isSupported) {
            return (IPagerIndicator) proxy.result;
        }
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        // Line width and height are given in dp and converted with UIUtil.dip2px, so the 29 by 4
        // dp underline keeps its size across densities.
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 29.0d));
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4.0d));
        linePagerIndicator.setColors(Integer.valueOf(Color.parseColor("#ffffff")));
        return linePagerIndicator;
    }
}
