/*
 * Handles a tap on the voucher dialog's remark element. It logs an event and has UrlDispatcher
 * resolve and execute the coupon's remark_href with the tapped view's context. Unlike
 * ConditionalVoucherRemarkClickListener, it does not check the href first, so whatever remark_href
 * holds is passed to resolveAction.
 */
package com.dangdang.buy2.magicproduct.adapter;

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
public final class VoucherRemarkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVoucherDialogAdapter adapter;
    final MagicDialogModel model;

    VoucherRemarkClickListener(MagicVoucherDialogAdapter magicvoucherdialogadapter, MagicDialogModel magicdialogmodel) {
        this.adapter = magicvoucherdialogadapter;
        this.model = magicdialogmodel;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The early return still calls both exit hooks, so the NBS calls stay paired and the click
        // is tracked.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18115, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The event is logged before the href is resolved, so it is recorded even if the dispatch
        // throws.
        AppLogger.logEvent(this.adapter.context, 1010, 6831, "", "", 0, "");
        UrlDispatcher.getInstance().resolveAction(view.getContext(), model.getMyCoupon().remark_href).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
