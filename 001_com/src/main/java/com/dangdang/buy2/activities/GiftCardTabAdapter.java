/*
 * Supplies the tab strip of GiftCardAndBookDeliveryCodeActivity to a MagicIndicator
 * CommonNavigator. The tab count and titles come from the activity's tabs list. Each title view
 * gets a GiftCardTabClickListener bound to its position, and one red line indicator marks the
 * selected tab. Each method first asks PatchProxy and returns the proxied result when it is
 * supported.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;

import com.dangdang.buy2.agilemydang.widget.SimpleBoldPagerTitleView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class GiftCardTabAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardAndBookDeliveryCodeActivity activity;

    GiftCardTabAdapter(GiftCardAndBookDeliveryCodeActivity giftCardAndBookDeliveryCodeActivity) {
        this.activity = giftCardAndBookDeliveryCodeActivity;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3349, new Class[0], Integer.TYPE);
        // The navigator asks for title views at positions 0 to count - 1, so this count must match
        // the number of entries in tabs.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ListUtils.size(this.activity.tabs);
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, i}, this, patchRedirect, false, 3350, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (proxy.isSupported) {
            return (IPagerTitleView) proxy.result;
        }
        // Adds 15dp of horizontal padding on each side, converted to pixels for this context's
        // density; on a 2x screen that is about 30px.
        int padding = UIUtil.dip2px(context, 15.0d);
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new SimpleBoldPagerTitleView(context);
        titleView.setPadding(padding, 0, padding, 0);
        // Each tabs entry is a Pair whose first value is the title text; the second value is not
        // read here.
        titleView.setText((CharSequence) ((Pair) this.activity.tabs.get(i)).first);
        // The normal and selected colors are both white, so the selected tab is marked by the
        // indicator line rather than by text color.
        titleView.setNormalColor(Color.parseColor("#ffffff"));
        titleView.setSelectedColor(Color.parseColor("#ffffff"));
        titleView.setTextSize(16.0f);
        // A new listener is made for each view and captures its position, which the click later
        // uses to select the page and the fragment.
        titleView.setOnClickListener(new GiftCardTabClickListener(this, i));
        return titleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 3351, new Class[]{Context.class}, IPagerIndicator.class);
        if (proxy.isSupported) {
            return (IPagerIndicator) proxy.result;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineWidth(UIUtil.dip2px(context, 26.0d));
        indicator.setLineHeight(UIUtil.dip2px(context, 4.0d));
        indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#FF2732"))});
        return indicator;
    }
}
