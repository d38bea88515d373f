/*
 * Answers the CMS coupon dialog's two actions, and each ends with the binder's close report for
 * the coupon it was built with. Receiving the coupon forwards its content and activity id to the
 * binder. A link click dismisses the dialog, opens the URL, and then reports the close.
 */
package com.dangdang.buy2.home.binder;

import com.dangdang.business.dialog.CMSDialog;
import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeCmsDialogCallback implements CMSDialog.ActionListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final HomeCmsBinder binder;
	final CMSCouponBean coupon;

	HomeCmsDialogCallback(HomeCmsBinder binder, CMSCouponBean coupon) {
		this.binder = binder;
		this.coupon = coupon;
	}

	@Override
	public final void onReceiveCoupon(String couponContent, String activityId) {
		if (PatchProxy.proxy(new Object[]{couponContent, activityId}, this, changeQuickRedirect, false, 13866, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		HomeCmsBinder.onCouponAction(binder, couponContent, activityId);
		HomeCmsBinder.onCouponClosed(binder, coupon);
	}

	@Override
	public final void onLinkClick(String url) {
		if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 13867, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null dialog is skipped. dismissAllowingStateLoss lets the dialog close even after the
		// host's state has been saved.
		if (binder.dialog != null)
			binder.dialog.dismissAllowingStateLoss();
		UrlDispatcher.getInstance().resolveAction(binder.context, url).dispatch();
		HomeCmsBinder.onCouponClosed(binder, coupon);
	}
}
