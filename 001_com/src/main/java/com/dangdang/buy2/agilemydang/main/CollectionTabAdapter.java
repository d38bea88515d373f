/*
 * Supplies the tab strip for the collections screen: one tab per entry in the activity's fragments
 * list, plus a single underline indicator. Both the tab count and the titles read
 * activity.fragments directly. The list must therefore be filled before the navigator asks for
 * views, and every index asked for must lie within it. Each title view carries a click listener
 * bound to its own index.
 */
package com.dangdang.buy2.agilemydang.main;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;

import com.dangdang.buy2.agilemydang.widget.BoldTitleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class CollectionTabAdapter extends CommonNavigatorAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AgileCollectionsActivity activity;

    CollectionTabAdapter(AgileCollectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6341, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null fragments list is reported as zero tabs rather than failing.
        return activity.fragments != null ? activity.fragments.size() : 0;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, index}, this, changeQuickRedirect, false, 6342,
                new Class[]{Context.class, int.class}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        // BoldTitleView is held as a SimplePagerTitleView. The normal and selected colours set
        // below are what the title switches between as its tab is deselected or selected.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new BoldTitleView(context);
        // Each fragments entry is a Pair whose first element is the tab label. Any other element
        // type there would fail this cast at runtime.
        titleView.setText((CharSequence) ((Pair) activity.fragments.get(index)).first);
        titleView.setNormalColor(Color.parseColor("#141414"));
        titleView.setSelectedColor(Color.parseColor("#ff463c"));
        // The value 14 is read as sp, as TextView.setTextSize(float) interprets a plain number.
        titleView.setTextSize(14);
        // The listener keeps this adapter and the tab index, so a click can be mapped back to that
        // tab's page.
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6343,
                new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the underline to the title text width rather than to the whole
        // tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // The 2 dp line height is converted to pixels for the current screen density.
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        // A single colour is given, so the indicator is the same red under every tab.
        indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#ff463c")),});
        return indicator;
    }
}
