/*
 * Forwards taps on a DDliveDanmuItemView to its DanmuMessageListener, wrapped in click
 * instrumentation that runs on both exit paths.
 */
package com.dangdang.live.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DanmuItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final DDliveDanmuItemView owner;


    DanmuItemClickListener(DDliveDanmuItemView dDliveDanmuItemView) {
        this.owner = dDliveDanmuItemView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // This enter call is paired with the exit and tracking calls on both the patched path and
        // the normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 35634, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only type 1 messages whose identity is not 1 are forwarded, and only once showMessage
        // and setListener have set the owner's fields. Other taps are still tracked.
        if (this.owner.message != null && this.owner.message.getType() == 1 && this.owner.message.getIdentity() != 1 && this.owner.listener != null) {
            this.owner.listener.onMessageClicked(this.owner.message);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
