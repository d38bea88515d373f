/*
 * Supplies the tab strip for the collections activity. getCount reads the activity's titles list.
 * getTitleView builds one bold title per entry, using the first value of that entry's Pair as its
 * text. getIndicator builds the underline below the selected title. Each title gets a
 * TabClickListener created with this adapter and its index. The adapter reads the activity's
 * titles on every call, so the titles must be set before the navigator asks for views.
 */
package com.dangdang.buy2.agilemydang.main;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;

import com.dangdang.buy2.agilemydang.widget.SimpleBoldPagerTitleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class CollectionsTitleAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    /** Robust 热修复补丁入口，供 PatchProxy 使用 */
    public static ChangeQuickRedirect patchRedirect;

    final AgileCollectionsActivity activity;

    CollectionsTitleAdapter(AgileCollectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7448, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null titles list counts as zero tabs, so the navigator builds no titles.
        return activity.titles != null ? activity.titles.size() : 0;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(index)}, this, patchRedirect, false, 7449, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) result.result;
        }
        SimplePagerTitleView pager = new SimpleBoldPagerTitleView(context);
        // index is assumed to be below getCount. Each titles entry must be a Pair whose first
        // value is the label text.
        pager.setText((CharSequence) ((Pair) activity.titles.get(index)).first);
        // Unselected titles use the first color and the selected title uses the second, both at
        // text size 14.
        pager.setNormalColor(Color.parseColor("#141414"));
        pager.setSelectedColor(Color.parseColor("#ff463c"));
        pager.setTextSize(14.0f);
        pager.setOnClickListener(new TabClickListener(this, index));
        return pager;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 7450, new Class[]{Context.class}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator) result.result;
        }
        LinePagerIndicator pagerIndicator = new LinePagerIndicator(context);
        pagerIndicator.setMode(1);
        // The line is 2 dp high, converted to pixels for this context. It is drawn in the same
        // color as a selected title.
        pagerIndicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0d));
        pagerIndicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#ff463c"))});
        return pagerIndicator;
    }
}
