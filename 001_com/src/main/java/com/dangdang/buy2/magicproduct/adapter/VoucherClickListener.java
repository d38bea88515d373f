/*
 * Handles a click on a voucher entry, choosing between the claim route and the coupon's remark
 * link. When isOnEnter is set, it starts the coupon-claim route for a result with request code 11
 * and sends the serial number. Otherwise it opens remark_href if one is present. Each branch logs
 * an event before navigating.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.magicproduct.model.MagicProductParams;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VoucherClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final MagicVoucherDialogAdapter adapter;
    final MagicProductParams voucher;

    VoucherClickListener(MagicVoucherDialogAdapter adapter, MagicProductParams voucher) {
        this.adapter = adapter;
        this.voucher = voucher;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 15143, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // isOnEnter takes precedence, so a coupon with this flag never opens its remark link here,
        // even if one is set.
        if (voucher.getCoupon().isOnEnter) {
            DebugLog.logEventDetailed(adapter.context, 1010, 6830, "", "", 0, "");
            Bundle extras = new Bundle();
            extras.putString("coupon_serial_num", voucher.getCoupon().activitySerialNum);
            UrlDispatcher.getInstance().route(adapter.context, "selfcouponget://").navigateForResult(11, extras);
        } else if (!TextUtils.isEmpty(voucher.getCoupon().remark_href)) {
            DebugLog.logEventDetailed(adapter.context, 1010, 6831, "", "", 0, "");
            UrlDispatcher.getInstance().route(view.getContext(), voucher.getCoupon().remark_href).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
