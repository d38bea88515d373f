/*
 * Handles the two kinds of click on a CMS coupon push view in MyDDActivity. An activity click
 * claims the coupon by its activity and crowd IDs. A link click opens the coupon's product URL.
 * Both then pass the bean to showCmsCoupon.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.business.widget.CmsPushView;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyDDCouponPushListener
        implements CmsPushView.ActivityClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MyDDActivity activity;

    MyDDCouponPushListener(MyDDActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onActivityClicked(CMSCouponBean bean)
    {
        if (PatchProxy.proxy(new Object[] { bean }, this, changeRedirect, false, 4981, new Class[] { CMSCouponBean.class }, Void.TYPE).isSupported) {
            return;
        }
        // The bean's fields are read before any check, so the bean must be non-null. The claim
        // starts before showCmsCoupon runs.
        this.activity.openSelfCouponGet(bean.activityId, bean.crowdId);
        this.activity.showCmsCoupon(bean);
    }

    @Override
    public final void onLinkClicked(CMSCouponBean bean)
    {
        if (PatchProxy.proxy(new Object[] { bean }, this, changeRedirect, false, 4980, new Class[] { CMSCouponBean.class }, Void.TYPE).isSupported) {
            return;
        }
        // The link path navigates to bean.couponProductAppUrl instead of claiming. Both paths end in
        // handleCouponClick.
        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, bean.couponProductAppUrl).perform();
        // This runs only after the link navigation has been performed.
        this.activity.showCmsCoupon(bean);
    }
}
