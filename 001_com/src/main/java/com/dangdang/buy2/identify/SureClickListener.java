/*
 * Handles a tap on the identity dialog's confirm button: it logs event 9012 with the page id,
 * opens the certification link through the fragment's openWeb, then dismisses the dialog. The page
 * id and link are fixed at construction, read from the fragment's arguments in init.
 */
package com.dangdang.buy2.identify;

import android.content.Context;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SureClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final IdentifyDialogFragment fragment;
    final int pageId;
    final String linkUrl;

    SureClickListener(IdentifyDialogFragment identifyDialogFragment, int i, String s) {
        fragment = identifyDialogFragment;
        pageId = i;
        linkUrl = s;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that handles this method skips the log, the navigation and the dismissal.
        // Instrumentation exit and click tracking still run so the enter call is closed.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 15089, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The context is fetched once and serves both the log call and the navigation, and both
        // happen before dismiss.
        Context context = fragment.getContext();
        AppLogger.logEvent(context, pageId, 9012, "", "", 0, "");
        fragment.openWeb(context, linkUrl);
        fragment.dismiss();

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
