/*
 * Turns the coupon-count response into the coupon screen's pages once the request finishes.
 * callBack runs only while the activity is not finishing. If the response checks out and holds
 * exactly three tab models, it builds one fragment per tab and wires the pager and tab indicator.
 * Otherwise it falls back to a single untabbed page.
 */
package com.dangdang.buy2.giftcoupon;

import com.dangdang.business.model.RichTabModel;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Request callback that fills DiscountCouponActivity's tab list, fragments, pager and indicator
 * from a finished CouponCountRequest.
 */
public final class DiscountCouponLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;

    final DiscountCouponActivity activity;
    final CouponCountRequest dataLoader;

    DiscountCouponLoadCallback(DiscountCouponActivity activity, CouponCountRequest dataLoader) {
        this.activity = activity;
        this.dataLoader = dataLoader;
    }

    @Override
    public final void callBack() {
        // If a Robust patch redirect handles the call, the normal body is skipped.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 13444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity is skipped so no fragments or adapters are attached to a screen
        // that is going away.
        if (!activity.isFinishing()) {
            activity.tabModels = dataLoader.getTabModels();
            // Three tabs is the only shape that gets tabs; an empty list, a failed check or any
            // other count takes the single-page branch.
            if (dataLoader.checkResponse() && !ListUtils.isEmpty(activity.tabModels) && activity.tabModels.size() == 3) {
                for (int i = 0; i < 3; i++) {
                    activity.fragments.add(GiftCouponFragment.newInstance(activity.tabModels.get(i).tabId));
                }
                activity.viewPager.setAdapter(new GiftCouponPagerAdapter(activity.getSupportFragmentManager(), activity.fragments));
                activity.viewPager.setCurrentItem(0);
                DiscountCouponActivity.initMagicIndicator(activity);
                ViewPagerHelper.bind(activity.magicIndicator, activity.viewPager);
                // Marks the first tab as selected in the navigator, matching setCurrentItem(0),
                // since the bind alone may not set the initial highlight.
                activity.magicIndicator.getNavigator().onPageSelected(0);
            } else {
                // The indicator is hidden because this page has no tab; its fragment gets an empty
                // tab id.
                ViewUtils.hide(activity.magicIndicator);
                activity.fragments.add(GiftCouponFragment.newInstance(""));
                activity.viewPager.setAdapter(new GiftCouponPagerAdapter(activity.getSupportFragmentManager(), activity.fragments));
                activity.viewPager.setCurrentItem(0);
            }
        }
    }
}
