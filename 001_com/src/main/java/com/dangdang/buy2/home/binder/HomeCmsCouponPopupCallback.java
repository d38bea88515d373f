/*
 * Answers the two actions of the CMS coupon pop-up window. Opening a link dispatches its URL, and
 * taking the coupon action passes the coupon text and activity id to the binder. Both actions then
 * report the coupon as closed, so the close report comes after the chosen action.
 */
package com.dangdang.buy2.home.binder;

import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.business.widget.CmsPopupWindow;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeCmsCouponPopupCallback implements CmsPopupWindow.PopupActionListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final HomeCmsBinder binder;
	final CMSCouponBean coupon;

	HomeCmsCouponPopupCallback(HomeCmsBinder binder, CMSCouponBean coupon) {
		this.binder = binder;
		this.coupon = coupon;
	}

	@Override
	public final void onLinkClicked(String linkUrl) {
		if (PatchProxy.proxy(new Object[]{linkUrl}, this, changeQuickRedirect, false, 13870, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		UrlDispatcher.getInstance().resolveAction(binder.context, linkUrl).dispatch();
		// The coupon given at construction, not the link, is what gets reported as closed.
		HomeCmsBinder.onCouponClosed(binder, coupon);
	}

	@Override
	public final void onActivityClicked(String couponContent, String activityId) {
		if (PatchProxy.proxy(new Object[]{couponContent, activityId}, this, changeQuickRedirect, false, 13871, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		HomeCmsBinder.onCouponAction(binder, couponContent, activityId);
		HomeCmsBinder.onCouponClosed(binder, coupon);
	}
}
