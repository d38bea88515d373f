/*
 * Click handler for a coupon's remark in the voucher promotion dialog. When the coupon has a
 * remark link, it logs an event through the adapter's context and opens the link through
 * UrlDispatcher with the tapped view's context; with no link, the tap is only tracked.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VoucherPromoRemarkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MyCoupon coupon;
    final MagicVoucherPromoDialogAdapter dialogAdapter;

    VoucherPromoRemarkClickListener(MagicVoucherPromoDialogAdapter dialogAdapter, MyCoupon coupon) {
        this.dialogAdapter = dialogAdapter;
        this.coupon = coupon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18125, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // TextUtils.isEmpty treats both null and "" as no link, so neither one reaches
        // UrlDispatcher.
        if(!TextUtils.isEmpty(this.coupon.remark_href)) {
            AppLogger.logEvent(this.dialogAdapter.context, 1010, 6831, "", "", 0, "");
            // The link is started as it is, with no extras; the adapter's context is used only for
            // the log call.
            UrlDispatcher.getInstance().resolveAction(view.getContext(), this.coupon.remark_href).start();
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
