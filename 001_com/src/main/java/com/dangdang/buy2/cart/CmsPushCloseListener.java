package com.dangdang.buy2.cart;

import com.dangdang.business.util.CouponLogger;
import com.dangdang.business.widget.CmsPushView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.business.model.CMSCouponBean;

/**
 * Taps on the coupon push banner of the cart page: the link opens its page, the activity entry
 * opens the coupon page of that activity; both are logged.
 */
final class CmsPushCloseListener implements CmsPushView.ActivityClickListener {
    final MonkeyCartActivity activity;

    CmsPushCloseListener(MonkeyCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLinkClicked(CMSCouponBean bean) {
        UrlDispatcher.getInstance().resolveAction(activity.mContext, bean.couponProductAppUrl).start();
        CouponLogger.logCouponClick(activity, bean, true);
    }

    @Override
    public final void onActivityClicked(CMSCouponBean bean) {
        activity.openSelfCouponGet(bean.activityId, bean.crowdId);
        CouponLogger.logCouponClick(activity, bean, true);
    }
}
