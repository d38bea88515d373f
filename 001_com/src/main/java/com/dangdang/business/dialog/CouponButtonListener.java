/*
 * Handles the coupon dialog's main button, choosing an action by comparing the button's current
 * label with couponBean's before and after texts. With the before text, it asks the listener to
 * receive the coupons for the bean's activityId and crowdId. With the after text, it dismisses the
 * dialog and, when couponProductAppUrl is non-empty, dispatches that URL through UrlDispatcher.
 * Any other label does nothing. Each exit, including the patched early return, closes the NBS
 * click span and reports the click to Sensors.
 */
package com.dangdang.business.dialog;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * CouponButtonListener
 * <p>
 * 领取按钮
 */
@NBSInstrumented
public final class CouponButtonListener implements View.OnClickListener {

    public static ChangeQuickRedirect quickRedirect;

    final CMSCouponDialog dialog;


    CouponButtonListener(CMSCouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 1291, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Matching is on the displayed text, so if beforeBtnTxt equals afterBtnTxt the receive
        // branch always wins.
        if (this.dialog.couponButton.getText().toString().equals(this.dialog.couponBean.beforeBtnTxt)) {
            if (this.dialog.listener != null) {
                this.dialog.listener.onReceiveCoupon(this.dialog.couponBean.activityId, this.dialog.couponBean.crowdId);
            }
        } else if (this.dialog.couponButton.getText().toString().equals(this.dialog.couponBean.afterBtnTxt)) {
            // isEmpty treats null and "" alike; in both cases the dialog is only dismissed.
            if (TextUtils.isEmpty(this.dialog.couponBean.couponProductAppUrl)) {
                this.dialog.dismissAllowingStateLoss();
            } else {
                this.dialog.dismissAllowingStateLoss();
                UrlDispatcher.getInstance().resolveAction(this.dialog.getContext(), this.dialog.couponBean.couponProductAppUrl).execute();
            }
        }
        // Pairs with onClickEventEnter at the start, so both exits must call it.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
