/*
 * Click listener that closes the TopSearchTabPopupWindow it was built with; the popup attaches it
 * to its background mask view, so tapping the mask outside the tab grid dismisses the popup.
 */
package com.dangdang.business.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;


    DismissClickListener(TopSearchTabPopupWindow popup) {
        this.popup = popup;
    }

    final TopSearchTabPopupWindow popup;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy reports the call as handled, the dismiss is skipped, but the
        // instrumentation exit and click tracking still run on both branches, so each enter call
        // is paired with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2688, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

            return;
        } else {
            popup.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }
}
