/*
 * Click handler that closes a ShopDialogFragment with dismiss(). The call is bracketed by
 * NBSActionInstrumentation enter and exit calls, and every path ends with
 * SensorsDataAutoTrackHelper click tracking.
 */
package com.dangdang.buy2.shop.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopDialogFragment fragment;

    ShopDismissListener(ShopDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 23260, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // dismiss() commits its transaction normally, so it must run before the host saves its
            // instance state or it throws IllegalStateException.
            this.fragment.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
