/*
 * Closes the quick sort popup when the view it is attached to is clicked. It calls dismiss
 * directly rather than animateDismiss and leaves selectedIds and the filter as they are.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class QuickSortDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuickSortPopupWindow window;

    QuickSortDismissClickListener(QuickSortPopupWindow window) {
        this.window = window;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched call skips the dismiss but still closes the instrumentation bracket and tracks
        // the click.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25791, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        window.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
