/*
 * Supplies the MagicIndicator navigator with one tab title per FragmentTab and a single underline
 * indicator. bind must run before any tab is tapped. It hands in the ViewPager and the flag that
 * TabClickListener writes, and it replaces the fragment list that getCount and getTitleView read.
 * Each title gets a BoldTitleListener for its selected styling and a TabClickListener that moves
 * the pager to that title's index.
 */
package com.dangdang.buy2.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.fragment.base.FragmentTab;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class ShopTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 是否是代码行为改变ViewPager的状态
     */
    AtomicBoolean selectionFlag;
    private int pageWidth;
    ViewPager pager;
    private ArrayList<FragmentTab> fragments;

    public ShopTabAdapter(Context context) {
        fragments = new ArrayList<>();
        // Starts with its own flag so the field is not null before bind; bind then swaps in the
        // caller's AtomicBoolean so both sides read the same value.
        selectionFlag = new AtomicBoolean(false);
        pageWidth = context.getResources().getDisplayMetrics().widthPixels;
        // A fifth of the screen width; for example, a screen 1080 px wide gives 216.
        pageWidth /= 5;
    }

    @Override
    public final int getCount() {
        // A Robust patch that reports isSupported supplies the count instead of the list size.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22976, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // An empty list yields zero tabs, so no title is built.
        return fragments.size();
    }

    /**
     * Stores the caller's objects as given, so the flag a tab click sets is the same one the
     * caller reads.
     */
    public final void bind(ViewPager viewPager, ArrayList<FragmentTab> arrayList, AtomicBoolean atomicBoolean) {
        pager = viewPager;
        fragments = arrayList;
        selectionFlag = atomicBoolean;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, Integer.valueOf(index)}, this, patchRedirect, false, 22977, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (patchProxyResult.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) patchProxyResult.result;
        }
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.shop_magicindicator_tab_view);
        // BoldTitleListener keeps this TextView directly, so it restyles the text without looking
        // the view up on each callback.
        TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.title);
        commonPagerTitleView.setOnPagerTitleChangeListener(new BoldTitleListener(this, textView));
        // The index from the navigator must lie within 0..getCount()-1 to match an entry in
        // fragments.
        textView.setText(fragments.get(index).getName());
        // Each title captures its own index; tapping the third title asks the pager for item 2.
        commonPagerTitleView.setOnClickListener(new TabClickListener(this, index));
        return commonPagerTitleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 22978, new Class[]{Context.class}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (patchProxyResult.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator) patchProxyResult.result;
        }
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setRoundRadius((float) net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.0d));
        // The line is 30 dp wide and 2 dp tall with 1 dp corner rounding, each converted to pixels
        // for the current screen density.
        linePagerIndicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 30.0d));
        linePagerIndicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0d));
        // There is a single opaque white colour, so the line keeps the same colour on every tab.
        linePagerIndicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#FFFFFFFF"))});
        return linePagerIndicator;
    }
}
