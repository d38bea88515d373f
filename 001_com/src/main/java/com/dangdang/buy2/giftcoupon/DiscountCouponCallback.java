/*
 * Handles completion of the tab request and builds the coupon screen's pages. If the activity is
 * still alive, it stores the returned tabs in activity.discoveryItems. It then either creates one
 * GiftCouponFragment per tab URL and binds the indicator to the pager, or falls back to a single
 * fragment with an empty URL and hides the indicator. Fragments are appended to
 * activity.fragments, which the indicator adapter counts.
 */
package com.dangdang.buy2.giftcoupon;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DiscountCouponCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final DiscountCouponActivity activity;
    final GiftCouponTabsRequest dataLoader;

    DiscountCouponCallback(DiscountCouponActivity activity, GiftCouponTabsRequest dataLoader) {
        this.activity = activity;
        this.dataLoader = dataLoader;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11451, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All UI work is skipped once the activity is finishing, so no fragments or adapter get
        // attached to a closing screen.
        if (!activity.isFinishing()) {
            activity.discoveryItems = dataLoader.getTabs();
            // Tabs are used only when the response passes its check and exactly three tabs
            // arrived. Two or four tabs, or an empty list, take the fallback branch.
            if (dataLoader.checkResponse() && !ListUtils.isEmpty(activity.discoveryItems)
                    && activity.discoveryItems.size() == 3) {
                for (int i = 0; i < 3; i++) {
                    activity.fragments.add(GiftCouponFragment.newInstance(activity.discoveryItems.get(i).url));
                }
                activity.viewPager.setAdapter(new GiftCouponPagerAdapter(activity.getSupportFragmentManager(), activity.fragments));
                activity.viewPager.setCurrentItem(0);
                // The pager adapter is set before the indicator is initialised and bound, and
                // onPageSelected(0) afterwards marks the first tab as selected.
                DiscountCouponActivity.initMagicIndicator(activity);
                net.lucode.hackware.magicindicator.ViewPagerHelper.bind(activity.magicIndicator, activity.viewPager);
                activity.magicIndicator.getNavigator().onPageSelected(0);
            } else {
                ViewUtils.hide(activity.magicIndicator);
                // Single fallback page. discoveryItems still keeps whatever getTabs returned.
                activity.fragments.add(GiftCouponFragment.newInstance(""));
                activity.viewPager.setAdapter(new GiftCouponPagerAdapter(activity.getSupportFragmentManager(), activity.fragments));
                activity.viewPager.setCurrentItem(0);
            }
        }
    }
}
