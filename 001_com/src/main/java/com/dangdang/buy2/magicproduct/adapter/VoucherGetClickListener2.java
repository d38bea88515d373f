/*
 * Click handler in the voucher dialog that logs an event and starts the coupon-get action for the
 * coupon in the dialog model. The coupon's activity serial number travels in a Bundle. The action
 * is started for a result with request code 11 using the adapter's context, so whoever receives
 * that result must check for the same code.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VoucherGetClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVoucherDialogAdapter dialogAdapter;
    final MagicDialogModel dialogModel;

    VoucherGetClickListener2(MagicVoucherDialogAdapter dialogAdapter, MagicDialogModel dialogModel) {
        this.dialogAdapter = dialogAdapter;
        this.dialogModel = dialogModel;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18118, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The event is logged before navigation, so it is recorded even if starting the action
        // then fails.
        AppLogger.logEvent(this.dialogAdapter.context, 1010, 6830, "", "", 0, "");
        Bundle bundle = new Bundle();
        // getMyCoupon() is used directly, so the model must hold a coupon by the time this is
        // tapped.
        bundle.putString("coupon_serial_num", this.dialogModel.getMyCoupon().activitySerialNum);
        UrlDispatcher.getInstance().resolveAction(this.dialogAdapter.context, "selfcouponget://").startForResult(11, bundle);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
