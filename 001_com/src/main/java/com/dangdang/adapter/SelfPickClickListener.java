/*
 * Selects one self-pickup address in ReceiverSelfPickAdapter when its row is clicked. The
 * adapter's selectedAddress and each address's isChecked flag are kept in step. The old selection
 * is unchecked, the clicked address becomes selectedAddress with isChecked set to true, and the
 * list is redrawn. Clicking the address that is already selected changes nothing.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.SelfPickAddressInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SelfPickClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;
    final ReceiverSelfPickAdapter adapter;
    final SelfPickAddressInfo info;

    SelfPickClickListener(ReceiverSelfPickAdapter adapter, SelfPickAddressInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirectPatch, false, 1015, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (this.adapter.selectedAddress == this.info) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // There is no previous selection on the first pick, so the uncheck step is skipped
            // when selectedAddress is null.
            if (this.adapter.selectedAddress != null) {
                this.adapter.selectedAddress.isChecked = false;
            }
            this.adapter.selectedAddress = this.info;
            this.adapter.selectedAddress.isChecked = true;
            // notifyDataSetChanged redraws the rows so that both the old and the new check state
            // become visible.
            this.adapter.notifyDataSetChanged();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
