/*
 * Builds the tab strip of MyCouponPoolActivity for a MagicIndicator CommonNavigator. The
 * activity's tabs list of Pairs drives it: its size gives the tab count, and each Pair's first
 * value becomes a tab title. Each title view gets a MyCouponPoolTabClickListener bound to its
 * index, which on click reads that Pair's second value as the status. A single red rounded line
 * indicator is drawn under the selected tab.
 */
package com.dangdang.buy2.coupon.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.util.TypedValue;

import com.dangdang.buy2.agilemydang.widget.BoldTitleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class MyCouponPoolTabAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCouponPoolActivity activity;

    MyCouponPoolTabAdapter(MyCouponPoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10150, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null tabs list counts as zero tabs instead of throwing.
        if (this.activity.tabs != null) {
            return this.activity.tabs.size();
        }
        return 0;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult result2 = PatchProxy.proxy(new Object[]{context, Integer.valueOf(index)}, this, changeQuickRedirect, false, 10151, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (result2.isSupported) {
            return (IPagerTitleView) result2.result;
        }
        // BoldTitleView is used through its SimplePagerTitleView type, which supplies the normal
        // and selected color setters used below.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new BoldTitleView(context);
        // index must be a valid position in tabs; the title is the Pair's first value, cast to
        // CharSequence.
        titleView.setText((CharSequence) ((Pair) this.activity.tabs.get(index)).first);
        // Unselected titles are near-black and the selected one red, all at 14dp text size.
        titleView.setNormalColor(Color.parseColor("#141414"));
        titleView.setSelectedColor(Color.parseColor("#ff463c"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        // Each title gets its own listener carrying its index, so a tap knows which tab and Pair
        // it belongs to.
        titleView.setOnClickListener(new MyCouponPoolTabClickListener(this, index));
        return titleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result2 = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10152, new Class[]{Context.class}, IPagerIndicator.class);
        if (result2.isSupported) {
            return (IPagerIndicator) result2.result;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The single color matches the selected title color.
        indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#FF463C"))});
        indicator.setMode(2);
        indicator.setLineWidth(UIUtil.dip2px(context, 29.0));
        indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
        indicator.setYOffset(UIUtil.dip2px(context, 1.0));
        indicator.setRoundRadius((float) UIUtil.dip2px(context, 6.0));
        return indicator;
    }
}
