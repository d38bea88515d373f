/*
 * Click handler for the remark in the voucher dialog, the dialog-model counterpart of the
 * promotion remark listener. It reads the coupon from the MagicDialogModel at tap time, so it uses
 * whatever coupon the model holds then. It logs an event and opens the coupon's remark link if one
 * is set.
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
public final class VoucherRemarkClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVoucherDialogAdapter dialogAdapter;
    final MagicDialogModel dialogModel;

    VoucherRemarkClickListener2(MagicVoucherDialogAdapter dialogAdapter, MagicDialogModel dialogModel) {
        this.dialogAdapter = dialogAdapter;
        this.dialogModel = dialogModel;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18117, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // getMyCoupon() is read twice, once for the check and once for the link, so the model must
        // hold a coupon whenever this is tapped.
        if(!TextUtils.isEmpty(this.dialogModel.getMyCoupon().remark_href)) {
            AppLogger.logEvent(this.dialogAdapter.context, 1010, 6831, "", "", 0, "");
            // The view's context starts the link, while the adapter's context is used for the log
            // call above.
            UrlDispatcher.getInstance().resolveAction(view.getContext(), this.dialogModel.getMyCoupon().remark_href).start();
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
