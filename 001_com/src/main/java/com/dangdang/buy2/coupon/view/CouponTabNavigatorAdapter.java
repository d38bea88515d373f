/*
 * Builds the tab strip for MyCouponPoolActivity: one title view for each entry in the activity's
 * tabs list, plus a single line indicator under the selected tab. Each tab entry is a Pair. Its
 * first value is the label text, and TabClickListener reads its second value as the coupon type.
 * The adapter keeps no copy of the tabs and reads activity.tabs on every call, so the count and
 * the titles follow whatever list the activity holds when the navigator asks.
 */
package com.dangdang.buy2.coupon.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;

import com.dangdang.buy2.agilemydang.widget.SimpleBoldPagerTitleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class CouponTabNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Static hot-fix hook shared by all instances. When a patch handles a method, PatchProxy
     * reports isSupported and the method returns the patch result instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    final MyCouponPoolActivity activity;

    CouponTabNavigatorAdapter(MyCouponPoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12040, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // A null tabs list gives zero tabs instead of an exception, so the navigator can exist
        // before any tab data is set.
        if (activity.tabs != null) {
            return activity.tabs.size();
        }
        return 0;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, index}, this, patchRedirect, false, 12041, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (proxyResult.isSupported) {
            return (IPagerTitleView) proxyResult.result;
        }
        IPagerTitleView titleView = new SimpleBoldPagerTitleView(context);
        SimplePagerTitleView titlePagerView = (SimplePagerTitleView) titleView;
        // The navigator asks for indexes from 0 to getCount()-1, which keeps this get in range.
        // The cast expects a Pair whose first value is a CharSequence.
        titlePagerView.setText((CharSequence) ((Pair) activity.tabs.get(index)).first);
        titlePagerView.setNormalColor(Color.parseColor("#141414"));
        titlePagerView.setSelectedColor(Color.parseColor("#ff463c"));
        // Unit code 1 is the platform's dip unit, so the label is 14dp.
        titlePagerView.setTextSize(1, 14.0f);
        // Each title gets its own listener bound to its position, so a click carries the index of
        // the tab it came from.
        titlePagerView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 12042, new Class[]{Context.class}, IPagerIndicator.class);
        if (proxyResult.isSupported) {
            return (IPagerIndicator) proxyResult.result;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Only one color is given, so the line has the same color on every tab.
        indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#FF463C"))});
        indicator.setMode(2);
        indicator.setLineWidth((float) UIUtil.dip2px(context, 29.0d));
        indicator.setLineHeight((float) UIUtil.dip2px(context, 2.0d));
        indicator.setYOffset((float) UIUtil.dip2px(context, 1.0d));
        indicator.setRoundRadius((float) UIUtil.dip2px(context, 6.0d));
        return indicator;
    }
}
