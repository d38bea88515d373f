/*
 * Supplies the tab strip of the merged brand seckill screen. The navigator calls getCount for the
 * number of tabs, then getTitleView for each position and getIndicator for the underline. Titles
 * are read from the fragment's pagerItems list of BrandTabInfo, so tabs exist only for items
 * present when the navigator asks. Each title view gets its own BrandTabClickListener holding its
 * position, and that listener is how a tap moves the fragment's ViewPager.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.secondkill.view.SeckillTabTitleView;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BrandTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final MergeBrandSeckillFragment fragment;

    BrandTabAdapter(MergeBrandSeckillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        // A supported PatchProxy result is returned in place of the indicator built below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 18943, new Class[]{Context.class}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (proxy.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator) proxy.result;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicatorView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        indicatorView.setMode(2);
        // The 67 dp width and 2 dp height are converted to pixels for the device density, so the
        // line keeps the same physical size on every screen.
        indicatorView.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 67.0d));
        indicatorView.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0d));
        // The line uses a single color, the same red that marks the selected title below.
        indicatorView.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#FF463C"))});
        return indicatorView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(position)}, this, patchRedirect, false, 18942, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (proxy.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) proxy.result;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView = new SeckillTabTitleView(context);
        // The item at position is cast to BrandTabInfo, so position must be a valid index into
        // pagerItems, that is, below getCount().
        simplePagerTitleView.setText(((BrandTabInfo) this.fragment.pagerItems.get(position)).getTitle());
        // each of the two tabs takes half of the screen width
        simplePagerTitleView.setWidth(CommonUtils.getScreenWidth(this.fragment.context) / 2);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 15 is scaled by density rather than taken as
        // raw pixels.
        simplePagerTitleView.setTextSize(1, 15.0f);
        simplePagerTitleView.setNormalColor(Color.parseColor("#141414"));
        // Titles show #141414 normally and switch to the indicator's red when their tab is
        // selected.
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FF463C"));
        // The position is captured per title view, so each listener switches to its own tab.
        simplePagerTitleView.setOnClickListener(new BrandTabClickListener(this, position));
        return simplePagerTitleView;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18941, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else if (this.fragment.pagerItems == null) {
            return 0;
        } else {
            return this.fragment.pagerItems.size();
        }
    }
}
