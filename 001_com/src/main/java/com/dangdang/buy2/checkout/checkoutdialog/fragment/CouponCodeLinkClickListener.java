/*
 * Click handler for the link attached to one coupon code's info. It logs a tracking event,
 * resolves codeInfo.link through UrlDispatcher and executes the resulting action. It then sets the
 * fragment's couponSelected flag so that CouponCodeDelayedRunnable refreshes coupons on its next
 * run. The work is bracketed by NBSActionInstrumentation enter and exit calls and ends with a
 * SensorsData click track.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutCodeAll;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponCodeLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponCodeFragment couponCodeFragment;
    /**
     * Fixed at construction, so each listener serves exactly one code entry.
     */
    final CheckoutCodeAll codeInfo;

    CouponCodeLinkClickListener(CheckoutCouponCodeFragment fragment, CheckoutCodeAll codeInfo) {
        couponCodeFragment = fragment;
        this.codeInfo = codeInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9623, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        AppLogger.logEvent(view.getContext(), 2205, 7513, "", "", 0, "floor=优惠码tab#type=去凑单");
        UrlDispatcher.getInstance().resolveAction(couponCodeFragment.getContext(), codeInfo.link).execute();
        // The flag is set after navigation starts and stays true until CouponCodeDelayedRunnable
        // consumes it.
        couponCodeFragment.couponSelected = true;
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
