/*
 * Starts the coupon-claim route on every click, after logging an event. The coupon's serial number
 * is passed under coupon_serial_num, and the route is opened with navigateForResult and request
 * code 11.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.magicproduct.model.MagicProductParams;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VoucherGetListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final MagicVoucherDialogAdapter adapter;
    final MagicProductParams voucher;

    VoucherGetListener(MagicVoucherDialogAdapter adapter, MagicProductParams voucher) {
        this.adapter = adapter;
        this.voucher = voucher;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 15147, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Neither isOnEnter nor haveGet is checked, so a repeat click starts the claim route
        // again.
        DebugLog.logEventDetailed(adapter.context, 1010, 6830, "", "", 0, "");
        Bundle extras = new Bundle();
        // activitySerialNum is stored even when null, since Bundle.putString accepts a null value.
        extras.putString("coupon_serial_num", voucher.getCoupon().activitySerialNum);
        UrlDispatcher.getInstance().route(adapter.context, "selfcouponget://").navigateForResult(11, extras);
        NBSActionInstrumentation.onClickEventExit();
    }
}
