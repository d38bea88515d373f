/*
 * Click handler for the back-to-top control. It jumps the owner's list to the first row and hides
 * the toTopImage, inside the NBS enter and exit calls and Sensors click tracking.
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
public final class TabResetClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexViewMainFivePlus plusView;

    TabResetClickListener(IndexViewMainFivePlus indexViewMainFivePlus) {
        this.plusView = indexViewMainFivePlus;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the call, the list is not moved and the image stays visible. The
        // exit and tracking calls still run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25343, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Focus is requested from touch mode before the selection changes, and the two calls keep
        // this order.
        this.plusView.listView.requestFocusFromTouch();
        // setSelection(0) jumps straight to the first row without a smooth scroll.
        this.plusView.listView.setSelection(0);
        // GONE hides the button and also frees its layout space, unlike INVISIBLE.
        this.plusView.toTopImage.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
