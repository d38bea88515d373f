/*
 * Supplies the tab strip for a CommonNavigator in DiscountCouponActivity: one title view per
 * fragment plus a red line indicator. The tab count comes from activity.fragments, but the titles
 * come from activity.tabModels, so the two lists are matched by index. A tab without a matching
 * model gets no text. Each title carries a TabClickListener that moves the activity's viewPager to
 * that tab's position.
 */
package com.dangdang.buy2.giftcoupon;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.business.model.RichTabModel;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class GiftCouponTabAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;

    GiftCouponTabAdapter(DiscountCouponActivity discountCouponActivity, CommonNavigator commonNavigator) {
        this.activity = discountCouponActivity;
        this.navigator = commonNavigator;
    }

    final DiscountCouponActivity activity;

    final CommonNavigator navigator;

    @Override
    public final int getCount() {
        // A hot patch can supply the tab count, which is then returned unboxed from proxy.result.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], GiftCouponTabAdapter.this, patchRedirect, false, 13445, new Class[0], int.class);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null fragment list counts as zero tabs instead of throwing.
        if (this.activity.fragments == null) {
            return 0;
        }
        return this.activity.fragments.size();
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(i)}, this, patchRedirect, false, 13446, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (proxy.isSupported) {
            return (IPagerTitleView) proxy.result;
        }
        GiftCouponPagerTitleView giftCouponPagerTitleView = new GiftCouponPagerTitleView(context, this.navigator);
        // The index is checked against tabModels separately because that list may hold fewer
        // entries than fragments, or be empty.
        if (i >= 0 && !ListUtils.isEmpty(this.activity.tabModels) && i < this.activity.tabModels.size()) {
            giftCouponPagerTitleView.setText(this.activity.tabModels.get(i).tabName);
        }
        // Each tab is a third of the screen width minus 16dp. For example, a 1080px screen where
        // 16dp is 48px gives (1080 - 48) / 3 = 344px. Integer division drops any remainder.
        giftCouponPagerTitleView.setWidth((StringUtils.getScreenWidth(this.activity.mContext) - StringUtils.dipToPx(this.activity.mContext, 16)) / 3);
        // Unselected titles are near-black. The selected title uses the same red as the indicator
        // line.
        giftCouponPagerTitleView.setNormalColor(Color.parseColor("#141414"));
        giftCouponPagerTitleView.setSelectedColor(Color.parseColor("#FF463C"));
        // The listener captures this position, so each title always switches to the page at its
        // own index.
        giftCouponPagerTitleView.setOnClickListener(new TabClickListener(this, i));
        return giftCouponPagerTitleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 13447, new Class[]{Context.class}, IPagerIndicator.class);
        if (proxy.isSupported) {
            return (IPagerIndicator) proxy.result;
        }
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setRoundRadius((float) UIUtil.dip2px(context, 6.0d));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 50.0d));
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.0d));
        linePagerIndicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#FF463C"))});
        // The Y offset is converted with StringUtils and the activity's context, while the other
        // sizes use UIUtil and the given context.
        linePagerIndicator.setYOffset(StringUtils.dipToPx(this.activity.mContext, 2));
        return linePagerIndicator;
    }
}
