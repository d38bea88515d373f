/*
 * Feeds a MagicIndicator CommonNavigator with one tab title per entry of the list it is built
 * with, plus one line indicator under the selected tab. getCount sizes the navigator from that
 * list. getTitleView builds the title for index i from that entry's title and gives it a click
 * listener that carries the adapter and the index. getIndicator styles the underline. Each method
 * first asks PatchProxy whether a patch takes the call; if so, the patch's result is returned and
 * the body is skipped.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.agilemydang.widget.BoldTitleView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.ExclusiveMallEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class ExclusiveMallTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
{
    /**
     * Static patch hook passed to every PatchProxy.proxy call in this class; each method runs its
     * own body unless the proxy result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final ExclusiveMallActivity activity;
    /**
     * Tab data read by getCount and getTitleView; the list is not copied, so changes to it show up
     * in later calls.
     */
    final List entities;

    ExclusiveMallTabAdapter(ExclusiveMallActivity exclusivemallactivity, List list)
    {
        super();
        activity = exclusivemallactivity;
        entities = list;
    }

    @Override
    public final int getCount()
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3188, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported)
            return ((Integer)proxyResult.result).intValue();
        else
            return ListUtils.size(entities);
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int i)
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
            context, Integer.valueOf(i)
        }, this, changeQuickRedirect, false, 3189, new Class[] {
            Context.class, Integer.TYPE
        }, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (proxyResult.isSupported)
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView)proxyResult.result;
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new BoldTitleView(context);
        // Every element must be an ExclusiveMallEntity, and i must lie in 0 to getCount() - 1, or
        // the cast or get throws.
        titleView.setText(((ExclusiveMallEntity)entities.get(i)).title);
        titleView.setNormalColor(Color.parseColor("#F6BCBC"));
        titleView.setSelectedColor(Color.parseColor("#ffffffff"));
        // Paints the new title in its selected colour as soon as it is built.
        titleView.onSelected(i, getCount());
        titleView.setTextSize(14F);
        // The minimum width of 300 is in pixels, and gravity 17 is Gravity.CENTER, so short titles
        // sit centred in a tab at least that wide.
        titleView.setMinWidth(300);
        titleView.setGravity(17);
        // Each title gets its own listener with its index, so a click can tell which tab was
        // tapped.
        titleView.setOnClickListener(new ExclusiveMallTabClickListener(this, i));
        return titleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context)
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
            context
        }, this, changeQuickRedirect, false, 3190, new Class[] {
            Context.class
        }, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (proxyResult.isSupported)
        {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator)proxyResult.result;
        } else
        {
            net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
            // Mode 2 is the library's fixed-width mode, so the line is drawn 29dp wide rather than
            // the width of the title; dip2px turns dp into pixels for this screen's density.
            indicator.setMode(2);
            indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 29D));
            indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4D));
            // The colours array holds a single entry, so the line stays that one colour on every
            // tab.
            indicator.setColors(new Integer[] {
                Integer.valueOf(Color.parseColor("#ffffff"))
            });
            return indicator;
        }
    }
}
