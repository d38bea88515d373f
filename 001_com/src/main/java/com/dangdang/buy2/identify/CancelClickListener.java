/*
 * Handles a tap on the identity dialog's cancel button: it logs event 9011 against the page id
 * passed in at construction, then dismisses the dialog without opening any link.
 */
package com.dangdang.buy2.identify;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CancelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final IdentifyDialogFragment fragment;
    final int pageId;

    CancelClickListener(IdentifyDialogFragment identifyDialogFragment, int i) {
        fragment = identifyDialogFragment;
        pageId = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If an installed Robust patch handles this method, the logging and dismissal are skipped.
        // The instrumentation exit and click tracking still run, so every enter call stays paired
        // with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 15088, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The page id was captured from the fragment's arguments when init built this listener.
        AppLogger.logEvent(fragment.getContext(), pageId, 9011, "", "", 0, "");
        fragment.dismiss();

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
