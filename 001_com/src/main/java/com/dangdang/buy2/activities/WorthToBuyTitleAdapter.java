/*
 * Navigator adapter for the worth-to-buy tab strip. The tab count is the size of the supplied
 * list, and each title view shows the title of the WorthToBuyEntity at its index, using normal
 * colour #f6bcbc and a white selected colour. A single white line indicator is built for the
 * strip. Tapping a title hands its index to a TabSwitchClickListener built with this adapter. Each
 * method first offers the call to the patch proxy and returns the patch's result when it is
 * supported.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.agilemydang.widget.SimpleBoldPagerTitleView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.WorthToBuyEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class WorthToBuyTitleAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    public static ChangeQuickRedirect patchRedirect;
    final DdWorthToBuyActivity activity;
    /**
     * Raw list whose elements getTitleView casts to WorthToBuyEntity, so it must hold only that
     * type or the cast fails.
     */
    final List list;

    WorthToBuyTitleAdapter(DdWorthToBuyActivity mainActivity, List list)
    {
        this.activity = mainActivity;
        this.list = list;
    }

    @Override
    public final int getCount() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4152, new Class[0], Integer.TYPE);
        if (localPatchProxyResult.isSupported)
            return ((Integer)localPatchProxyResult.result).intValue();
        return ListUtils.size(list);
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context paramContext, int paramInt) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] {
                paramContext, Integer.valueOf(paramInt)
        }, this, patchRedirect, false, 4153, new Class[] {
                Context.class, Integer.TYPE
        }, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (localPatchProxyResult.isSupported)
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView)localPatchProxyResult.result;
        SimplePagerTitleView simplepagertitleview = new SimpleBoldPagerTitleView(paramContext);
        // An index at or past the list's end throws from list.get, so paramInt must stay within 0
        // to getCount() minus 1.
        simplepagertitleview.setText(((WorthToBuyEntity)list.get(paramInt)).title);
        simplepagertitleview.setNormalColor(Color.parseColor("#f6bcbc"));
        simplepagertitleview.setSelectedColor(Color.parseColor("#ffffffff"));
        // The float overload of setTextSize takes sp units, so titles scale with the user's font
        // setting.
        simplepagertitleview.setTextSize(14F);
        // Every new title is put into its selected state when built, whichever tab is current.
        simplepagertitleview.onSelected(paramInt, getCount());
        // Each title gets its own listener carrying its index, so a tap reports which tab was
        // chosen.
        simplepagertitleview.setOnClickListener(new TabSwitchClickListener(this, paramInt));
        return simplepagertitleview;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context paramContext) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] {
                paramContext
        }, this, patchRedirect, false, 4154, new Class[] {
                Context.class
        }, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (localPatchProxyResult.isSupported)
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator)localPatchProxyResult.result;
        LinePagerIndicator linepagerindicator = new LinePagerIndicator(paramContext);
        linepagerindicator.setMode(2);
        // Sizes are given in dp and converted to pixels for the screen density; for example, 29dp
        // at density 2.0 becomes about 58px.
        linepagerindicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(paramContext, 29D));
        linepagerindicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(paramContext, 4D));
        // A one-colour array gives every tab the same white line.
        linepagerindicator.setColors(new Integer[] {
                Integer.valueOf(Color.parseColor("#ffffff"))
        });
        return linepagerindicator;
    }
}
