package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PhoneCallClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailNewlyActivity activity;
    final String phone;

    PhoneCallClickListener2(OrderDetailNewlyActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the redirected body handles the click, no link is routed, but the NBS exit and
        // Sensors tracking still close out the click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5719, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String tel = "tel://" + this.phone;
        UrlRouter.route(this.activity, tel);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
