/*
 * Feeds a tab bar of the MagicIndicator CommonNavigator from a list of WorthToBuyEntity items. It
 * creates one bold title per item in a pink normal color and a white selected color, plus a white
 * line indicator. Each title gets a click listener that holds its index, and
 * DdWorthToBuyTitleClickListener uses it to move the activity's viewPager. Every method first
 * checks for a patch and, if there is one, returns the patch's result instead.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.agilemydang.widget.BoldTitleView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.WorthToBuyEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class DdWorthToBuyIndicatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    final DdWorthToBuyActivity activity;

    /**
     * Raw List; getTitleView casts each element to WorthToBuyEntity, so it must hold only that
     * type.
     */
    final List items;

    DdWorthToBuyIndicatorAdapter(final DdWorthToBuyActivity activity, List items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // A patch that handles getCount returns a boxed Integer that is unboxed on return.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3066, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The tab count is taken straight from the item list, so there is one title for each
        // entry.
        return ListUtils.size(this.items);
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, index}, this, patchRedirect, false, 3067,
                new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) result.result;
        }
        // Declared as SimplePagerTitleView so the color and selection methods below apply to the
        // BoldTitleView instance.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new BoldTitleView(context);
        // index comes from the navigator and is assumed to be in 0..getCount()-1.
        WorthToBuyEntity worthToBuyEntity = (WorthToBuyEntity) this.items.get(index);
        titleView.setText(worthToBuyEntity.title);
        titleView.setNormalColor(Color.parseColor("#f6bcbc"));
        titleView.setSelectedColor(Color.parseColor("#ffffffff"));
        titleView.setTextSize(14.0f);
        // onSelected is called once at creation with this index and the total count.
        titleView.onSelected(index, getCount());
        // The listener holds the index, so clicking the title for item 2 selects page 2.
        titleView.setOnClickListener(new DdWorthToBuyTitleClickListener(this, index));
        return titleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 3068,
                new Class[]{Context.class}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator) result.result;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        // Mode 2 is the library's exact-width mode, so the fixed line width set below is used
        // rather than the title width.
        indicator.setMode(2);
        // dip2px scales dp by screen density; 29 dp at density 2.0 is 58 px, and the 4 dp height
        // is 8 px.
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 29.0d));
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4.0d));
        // A single color gives the line the same white under every tab.
        indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#ffffff"))});
        return indicator;
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
