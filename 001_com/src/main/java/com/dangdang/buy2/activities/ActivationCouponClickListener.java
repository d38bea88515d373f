/*
 * Reads the activity's password and code fields on each click. If either is empty it shows a
 * prompt and stops. If both are filled, it logs event 6858 for the page and starts an asynchronous
 * VirtualCouponRequest for the activity's couponId. The request reports back to an
 * ActivationCouponCallback, which holds both this listener and the request.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.VirtualCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Checks the password and verification code before sending a coupon activation or binding request.
 * Instrumentation exit and click tracking run on both the patched and normal paths, keeping enter
 * and exit paired.
 */
@NBSInstrumented
public final class ActivationCouponClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;

    /**
     * Owning screen. Its pwdEditText, codeEditText, isVCard, couponId and mContext are read on
     * every click, so they must be set up before the view can be tapped.
     */
    final ActivationCouponActivity activity;

    ActivationCouponClickListener(ActivationCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View activationCoupon) {
        NBSActionInstrumentation.onClickEventEnter(activationCoupon, this);
        // When PatchProxy reports isSupported, a patch has taken over this method and the
        // validation below is skipped.
        if (PatchProxy.proxy(new Object[]{activationCoupon}, this, redirect, false, 2928, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(activationCoupon);
            return;
        }
        // The password is checked before the code, so with both fields empty only the password
        // prompt appears. The prompt's wording depends on isVCard.
        if (TextUtils.isEmpty(this.activity.pwdEditText.getText().toString())) {
            ToastManager.getInstance(this.activity.mContext).show(this.activity.isVCard ? "请先输入密码进行绑定" : "请先输入密码进行激活");
        } else if (TextUtils.isEmpty(this.activity.codeEditText.getText().toString())) {
            ToastManager.getInstance(this.activity.mContext).show("请输入验证码");
        } else {
            AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 6858, "", "", 0, "");
            // The fields are read again here rather than reused from the checks above, so the
            // request carries whatever they hold at this moment.
            VirtualCouponRequest couponRequest = new VirtualCouponRequest(this.activity.mContext, this.activity.couponId, this.activity.pwdEditText.getText().toString(), this.activity.codeEditText.getText().toString());
            couponRequest.setTag(null);
            // The request runs asynchronously and this method returns before any response. The
            // callback gets this listener and the request so it can read the result later.
            couponRequest.asyncRequest(new ActivationCouponCallback(this, couponRequest));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(activationCoupon);
    }

}
