/*
 * Closes its popup when the close image is tapped. The close goes through CmsPopupWindow.dismiss,
 * which also cancels the pending auto-close timer. Instrumentation hooks surround the call.
 */
package com.dangdang.business.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PopupCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CmsPopupWindow popup;

    PopupCloseClickListener(CmsPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The patched early return still calls the exit and tracking hooks, so each entry hook is
        // paired with exactly one exit on every path.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2763, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        popup.dismiss();
        // The hooks run after dismiss, in the same order as on the patched path.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
