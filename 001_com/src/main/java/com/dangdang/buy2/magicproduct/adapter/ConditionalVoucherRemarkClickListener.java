/*
 * Opens a coupon's remark link from the voucher dialog. On a tap, it first checks that the coupon
 * held by the bound MagicDialogModel has a non-empty remark_href. If it does, it logs an event
 * through the adapter's context and has UrlDispatcher resolve and execute that href with the
 * tapped view's context. Otherwise the tap only passes through the click-tracking hooks.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.text.TextUtils;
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
public final class ConditionalVoucherRemarkClickListener implements View.OnClickListener {
    /**
     * Robust redirect that onClick checks first; when it reports the call as supported, the body
     * below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    final MagicVoucherDialogAdapter adapter;
    final MagicDialogModel model;

    ConditionalVoucherRemarkClickListener(MagicVoucherDialogAdapter magicvoucherdialogadapter, MagicDialogModel magicdialogmodel) {
        this.adapter = magicvoucherdialogadapter;
        this.model = magicdialogmodel;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The early return still calls both exit hooks, so the NBS enter and exit calls stay
        // paired and Sensors still records the click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18116, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A null or empty href makes the tap do nothing beyond tracking;
        // VoucherRemarkClickListener skips this check and always dispatches.
        if (!TextUtils.isEmpty(this.model.getMyCoupon().remark_href)) {
            AppLogger.logEvent(this.adapter.context, 1010, 6831, "", "", 0, "");
            UrlDispatcher.getInstance().resolveAction(view.getContext(), this.model.getMyCoupon().remark_href).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
