/*
 * Reacts to taps on a pushed coupon view and logs each tap. A link tap dispatches the coupon's
 * linkUrl through UrlDispatcher. An activity tap opens the coupon page on the product page, using
 * the coupon's activityId and crowdId.
 */
package com.dangdang.business.product.activity;

import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.business.util.CouponLogger;
import com.dangdang.business.widget.CmsPushView;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponPushListener implements CmsPushView.ActivityClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicProductActivity activity;

	CouponPushListener(MagicProductActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onLinkClicked(CMSCouponBean bean) {
		if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 2071, new Class[]{CMSCouponBean.class}, Void.TYPE).isSupported) {
			// The page's mContext is used both to dispatch and, cast to NormalActivity, to log. If
			// it is not a NormalActivity, the cast on the next line throws ClassCastException
			// after navigation has already started.
			UrlDispatcher.getInstance().resolveAction(this.activity.mContext, bean.linkUrl).dispatch();
			CouponLogger.logCouponClick((NormalActivity) this.activity.mContext, bean, true);
		}
	}

	@Override
	public final void onActivityClicked(CMSCouponBean bean) {
		if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 2072, new Class[]{CMSCouponBean.class}, Void.TYPE).isSupported) {
			// This path navigates through the page itself rather than through a URL.
			this.activity.openCouponPage(bean.activityId, bean.crowdId);
			CouponLogger.logCouponClick((NormalActivity) this.activity.mContext, bean, true);
		}
	}
}
