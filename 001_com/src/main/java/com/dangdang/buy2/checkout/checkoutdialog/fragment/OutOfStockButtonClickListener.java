/*
 * Handles clicks on the two buttons of the out-of-stock dialog. Each click logs an event tagged
 * with that button's label. It then calls the dialog's static button handler with a flag that
 * tells the left button from the right. The instrumentation enter call is matched by an exit call
 * on every path.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 按钮监听器
 */
@NBSInstrumented
public final class OutOfStockButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOutOfStockDialog dialog;

    OutOfStockButtonClickListener(CheckoutOutOfStockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the proxy reports the call as supported, the body is skipped. The exit and click
        // tracking still run so they stay paired with the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9714, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A click from a view with any other id logs nothing and calls no handler.
        switch (v.getId()) {
            case R.id.tv_btn_left:
                AppLogger.logEvent(dialog.getContext(), 2218, 7526, "", "", 0, "floor=缺货#type=" + dialog.outOfStockModel.btnLeft.btnStr);
                // true marks the left button and false marks the right one.
                CheckoutOutOfStockDialog.onButtonClick(dialog, true);
                break;
            case R.id.tv_btn_right:
                AppLogger.logEvent(dialog.getContext(), 2218, 7526, "", "", 0, "floor=缺货#type=" + dialog.outOfStockModel.btnRight.btnStr);
                CheckoutOutOfStockDialog.onButtonClick(dialog, false);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
