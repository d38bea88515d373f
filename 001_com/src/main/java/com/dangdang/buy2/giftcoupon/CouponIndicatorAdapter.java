package com.dangdang.buy2.giftcoupon;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Supplies tab titles and the indicator for the activity's pager. The tab count follows
 * activity.fragments, so fragments must be filled before initMagicIndicator runs, as callBack
 * does.
 */
public final class CouponIndicatorAdapter extends net.lucode.hackware.magicindicator.b.a.a.a_2 {

    public static ChangeQuickRedirect patchRedirect;
    final DiscountCouponActivity activity;
    final net.lucode.hackware.magicindicator.b.a.a_2 navigator;


    CouponIndicatorAdapter(DiscountCouponActivity activity, net.lucode.hackware.magicindicator.b.a.a_2 navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11452, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null fragment list gives zero tabs.
        if (activity.fragments == null) {
            return 0;
        } else {
            return activity.fragments.size();
        }
    }

    @Override
    public final net.lucode.hackware.magicindicator.b.a.a.d getTitleView(Context context, final int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, index}, this, patchRedirect, false, 11453, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.b.a.a.d.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.b.a.a.d) result.result;
        }

        // Each title gets a third of the screen width minus 16 dp. For example, (1080 − 48) / 3 =
        // 344 px when 16 dp is 48 px, so three tabs fill the row.
        net.lucode.hackware.magicindicator.b.a.d.b_2 simplePagerTitleView = new HighlightNumberTextView(context, navigator);
        // The title is set only when index is in range of discoveryItems. Otherwise the tab stays
        // blank.
        if (index >= 0 && !ListUtils.isEmpty(activity.discoveryItems) && index < activity.discoveryItems.size()) {
            simplePagerTitleView.setText(activity.discoveryItems.get(index).text);
        }
        // 每个tab的宽度比例
        simplePagerTitleView.setWidth((CommonUtils.getScreenWidth(activity.mContext) - CommonUtils.dpToPx(activity.mContext, 16)) / 3);
        simplePagerTitleView.b(Color.parseColor("#141414"));/** 未选中状态颜色 */
        simplePagerTitleView.a(Color.parseColor("#FF463C"));/** 选中状态颜色 */
        simplePagerTitleView.setOnClickListener(new TabClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.b.a.a.c getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 11454, new Class[]{Context.class}, net.lucode.hackware.magicindicator.b.a.a.c.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.b.a.a.c) result.result;
        }
        net.lucode.hackware.magicindicator.b.a.b.a_2 indicator = new net.lucode.hackware.magicindicator.b.a.b.a_2(context);
        indicator.b(2);
        indicator.a((float) net.lucode.hackware.magicindicator.b.a_2.a(context, 6.0));
        indicator.d(net.lucode.hackware.magicindicator.b.a_2.a(context, 50.0));
        indicator.c(net.lucode.hackware.magicindicator.b.a_2.a(context, 2.0));
        // The indicator uses the same color as the selected title.
        indicator.a(new Integer[]{Color.parseColor("#FF463C")});
        indicator.e(CommonUtils.dpToPx(activity.mContext, 2));
        return indicator;
    }
}
