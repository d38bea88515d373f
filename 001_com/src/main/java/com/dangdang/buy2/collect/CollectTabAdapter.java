/*
 * Builds the tab strip for a ViewPager: one text title per string in titles and a single line
 * indicator under them. The navigator calls getCount for the number of tabs, getTitleView for each
 * index and getIndicator for the indicator. Each title carries a CollectTabClickListener, which
 * reads viewPager from this adapter to switch pages.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tabs title adapter
 *
 */

public final class CollectTabAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private List<String> titles;
    private int titleTextSize;
    /**
     * Package-private so CollectTabClickListener can reach it.
     */
    ViewPager viewPager;

    public CollectTabAdapter(Context context, List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        // Converted once here and later applied with COMPLEX_UNIT_PX, so the converted pixel size
        // is not scaled a second time.
        titleTextSize = DensityUtils.dpToPx(context, 13.0F);
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10727, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // titles must be non-null. Its size fixes how many title views are asked for, e.g. three
        // titles give indices 0 to 2.
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, index}, this, patchRedirect, false, 10728, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }

        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#7f272727"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#272727"));
        // index must be inside titles; getCount sets the index range the navigator is told about.
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        // Each title gets its own listener holding its own index.
        simplePagerTitleView.setOnClickListener(new CollectTabClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 10729, new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }

        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(1);
        // Line height, corner radius and vertical offset are converted from dp, while the line
        // width of 100 is passed unconverted.
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.0d));
        linePagerIndicator.setRoundRadius((float) UIUtil.dip2px(context, 10.0d));
        linePagerIndicator.setLineWidth(100.0F);
        linePagerIndicator.setYOffset(DensityUtils.dpToPx(context, 2.0F));
        linePagerIndicator.setColors(new Integer[]{Color.parseColor("#F22B2B")});
        return linePagerIndicator;
    }

}
