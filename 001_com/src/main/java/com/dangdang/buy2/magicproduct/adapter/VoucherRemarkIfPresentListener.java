/*
 * Navigates to the coupon's remark_href when one is set, logging the event first; a missing link
 * leaves the click without effect. Its body matches VoucherRemarkCheckListener, differing only in
 * the method id passed to PatchProxy.
 */
package com.dangdang.buy2.magicproduct.adapter;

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
public final class VoucherRemarkIfPresentListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final MagicVoucherDialogAdapter adapter;
    final MagicProductParams voucher;

    VoucherRemarkIfPresentListener(MagicVoucherDialogAdapter adapter, MagicProductParams voucher) {
        this.adapter = adapter;
        this.voucher = voucher;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 15145, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The emptiness test guards both the log and the navigation, so neither happens for a null
        // or empty link.
        if (!TextUtils.isEmpty(voucher.getCoupon().remark_href)) {
            DebugLog.logEventDetailed(adapter.context, 1010, 6831, "", "", 0, "");
            // view.getContext() is the context of the clicked view, not adapter.context.
            UrlDispatcher.getInstance().route(view.getContext(), voucher.getCoupon().remark_href).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
