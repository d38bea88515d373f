/*
 * Forwards a click on a HotImageView to HotImageView.handleHotClick together with the touchX and
 * touchY values stored on that view. Every path, including the one where PatchProxy takes over the
 * call, pairs the NBSActionInstrumentation enter and exit calls and reports the click to
 * SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.shop.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HotImageClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, the hot-click handling is skipped but the
        // exit and tracking calls still run, so each enter call is matched by an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23550, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // The touch point is read when the click happens, not when the listener is created.
            HotImageView.handleHotClick(this.hotImageView, view, this.hotImageView.touchX, this.hotImageView.touchY);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    HotImageClickListener(HotImageView hotImageView) {
        this.hotImageView = hotImageView;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    final HotImageView hotImageView;
}
