/*
 * Supplies the tab titles and underline indicator for a CommonNavigator on the discount coupon
 * screen. The tab count comes from activity.fragments, but each title's text comes from
 * activity.discoveryItems at the same index, so both lists must be filled before the navigator
 * asks for views. DiscountCouponCallback fills both before it calls initMagicIndicator. Each
 * method first offers the call to PatchProxy and returns the proxy's result when it is supported.
 * A click on a title is handed to TabClickListener along with the tab's index.
 */
package com.dangdang.buy2.giftcoupon;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponIndicatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    /**
     * Static hook passed to every PatchProxy.proxy call. When the proxy reports isSupported, the
     * method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    final DiscountCouponActivity activity;
    final net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator;


    CouponIndicatorAdapter(DiscountCouponActivity activity, net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11452, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null fragment list yields zero tabs instead of throwing.
        if (activity.fragments == null) {
            return 0;
        } else {
            return activity.fragments.size();
        }
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, index}, this, patchRedirect, false, 11453, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) result.result;
        }

        // Each call builds a fresh title view. Its width is the screen width minus 16dp, split in
        // three with integer division: on a 1080px screen where 16dp is 48px, each tab is (1080 -
        // 48) / 3 = 344px.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView = new HighlightNumberTextView(context, navigator);
        // The text is set only when the index falls inside discoveryItems. Otherwise the title
        // stays blank, for example index 3 when only three items exist.
        if (index >= 0 && !ListUtils.isEmpty(activity.discoveryItems) && index < activity.discoveryItems.size()) {
            simplePagerTitleView.setText(activity.discoveryItems.get(index).text);
        }
        // 每个tab的宽度比例
        simplePagerTitleView.setWidth((CommonUtils.getScreenWidth(activity.mContext) - CommonUtils.dpToPx(activity.mContext, 16)) / 3);
        simplePagerTitleView.setNormalColor(Color.parseColor("#141414"));/** 未选中状态颜色 */
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FF463C"));/** 选中状态颜色 */
        // The listener keeps this adapter and the index, so it can reach the activity and the tab
        // it stands for.
        simplePagerTitleView.setOnClickListener(new TabClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 11454, new Class[]{Context.class}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator) result.result;
        }
        // The underline uses the same red as the selected title. Its sizes come from UIUtil with
        // the given context, while the Y offset uses CommonUtils with activity.mContext.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setRoundRadius((float) net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 6.0));
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 50.0));
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0));
        indicator.setColors(new Integer[]{Color.parseColor("#FF463C")});
        indicator.setYOffset(CommonUtils.dpToPx(activity.mContext, 2));
        return indicator;
    }
}
