/*
 * Click handler that dismisses the menu dialog fragment it was built with, wrapped in the click
 * tracking enter and exit calls.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicMenuDialogFragment fragment;

    CloseClickListener(MagicMenuDialogFragment paramMagicMenuDialogFragment) {
        fragment = paramMagicMenuDialogFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        // Every return path below must call onClickEventExit to close this enter call. That is why
        // the patched path repeats the exit and trackViewOnClick calls.
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        // When the PatchProxy redirect reports the call as supported, the fragment stays open and
        // only the tracking calls run.
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 18495, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
