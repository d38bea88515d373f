package com.dangdang.buy2.magicproduct.adapter;

import android.os.Bundle;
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
public final class VoucherGetClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVoucherDialogAdapter adapter;
    final MagicDialogModel model;

    VoucherGetClickListener(MagicVoucherDialogAdapter magicvoucherdialogadapter, MagicDialogModel magicdialogmodel) {
        this.adapter = magicvoucherdialogadapter;
        this.model = magicdialogmodel;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18114, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // isOnEnter takes priority: a coupon with it set never opens remark_href through this
        // listener.
        if (this.model.getMyCoupon().isOnEnter) {
            AppLogger.logEvent(this.adapter.context, 1010, 6830, "", "", 0, "");
            Bundle bundle = new Bundle();
            bundle.putString("coupon_serial_num", this.model.getMyCoupon().activitySerialNum);
            // The serial number travels under the coupon_serial_num key, and navigate receives 11
            // together with the bundle.
            UrlDispatcher.getInstance().resolveAction(this.adapter.context, "selfcouponget://").navigate(11, bundle);
        } else if (!TextUtils.isEmpty(this.model.getMyCoupon().remark_href)) {
            AppLogger.logEvent(this.adapter.context, 1010, 6831, "", "", 0, "");
            UrlDispatcher.getInstance().resolveAction(view.getContext(), this.model.getMyCoupon().remark_href).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
