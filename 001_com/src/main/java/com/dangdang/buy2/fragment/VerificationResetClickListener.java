/*
 * Click handler that resets the verification choice. It keeps hasSelection true but clears
 * customSelection and selectedType, then redraws the verification view from those fields.
 * selectedViews and firstOptionSelected are left unchanged. Both return paths close the monitoring
 * enter call with onClickEventExit and trackViewOnClick.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VerificationResetClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final VerificationFragment fragment;

    VerificationResetClickListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13220, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // hasSelection true with customSelection false and a null selectedType is the reset state;
        // an option listener instead sets customSelection true and takes selectedType from a tag.
        this.fragment.hasSelection = true;
        this.fragment.customSelection = false;
        this.fragment.selectedType = null;
        // The redraw uses the container and input views stored on the fragment, so both must exist
        // before this button is tapped.
        this.fragment.updateVerificationView(this.fragment.verifyContainer, this.fragment.verifyInput);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
