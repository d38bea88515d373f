/*
 * Turns a click on a pay-center row into a call to the item callback, passing the row position
 * fixed when the listener was built.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.callback.pay.PayCenterItemCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PayCenterItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final int position;
    final PayCenterViewHolder holder;
    final PayCenterItemCallback callback;

    PayCenterItemClickListener(PayCenterViewHolder holder, PayCenterItemCallback callback, int position) {
        this.holder = holder;
        this.callback = callback;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch for this method runs in place of the body; the instrumentation exit and
        // click tracking still run so that every enter is matched.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 20749, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The position is the one captured at construction, not looked up at click time, so it
        // reflects the bind that created this listener.
        this.callback.onItemClick(this.position);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
