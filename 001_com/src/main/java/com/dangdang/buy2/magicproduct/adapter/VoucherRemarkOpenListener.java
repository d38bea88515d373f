/*
 * Logs an event and routes to the coupon's remark_href on every click. Unlike the other remark
 * listeners, it makes no emptiness test, so the route is attempted with whatever value the field
 * holds.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.dangdang.buy2.magicproduct.model.MagicProductParams;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VoucherRemarkOpenListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final MagicVoucherDialogAdapter adapter;
    final MagicProductParams voucher;

    VoucherRemarkOpenListener(MagicVoucherDialogAdapter adapter, MagicProductParams voucher) {
        this.adapter = adapter;
        this.voucher = voucher;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch in redirect may replace the body; the early return still calls onClickEventExit
        // so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 15144, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(adapter.context, 1010, 6831, "", "", 0, "");
        // The coupon is read at click time, not captured at construction.
        UrlDispatcher.getInstance().route(view.getContext(), voucher.getCoupon().remark_href).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
