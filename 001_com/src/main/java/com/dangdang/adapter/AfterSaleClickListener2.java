package com.dangdang.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AfterSaleClickListener2 implements View.OnClickListener {

    /**
     * Adapter whose context resolves the route; it is read at click time, not when the listener is
     * built.
     */
    final OrderAdapter owner;

    final String label;

    AfterSaleClickListener2(OrderAdapter owner, String label) {
        this.owner = owner;
        this.label = label;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect supports this call, the click ends here, but the tracking exit
        // calls must still run to balance the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 880, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Bundle bundle = new Bundle();
        // The isEmpty check comes first, so a null label skips the equals call and the flag is
        // left out.
        if (!TextUtils.isEmpty(label) && label.equals("售后进度")) {
            bundle.putBoolean("is_dealing", true);
        }
        UrlDispatcher.getInstance().resolveAction(this.owner.context, "returned://").putExtras(bundle).navigate();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
