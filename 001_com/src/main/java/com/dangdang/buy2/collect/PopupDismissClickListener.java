/*
 * Closes the filter popup when its mask view is tapped, inside the same click-tracking enter and
 * exit calls that the tab listener uses.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * PopupWindow 隐藏
 *
 */

@NBSInstrumented
public final class PopupDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectFilterPopupWindow popup;

    PopupDismissClickListener(CollectFilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10738, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit and tracking run on this early return too, so the enter call is always closed.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // dismiss is overridden to play the reverse animations and then report the current
        // selectedItem with false, so a mask tap never asks for a new request.
        popup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
