/*
 * Click handler for the sticky view's close control; it forwards the click to the sticky view's
 * selectionListener by calling showError, and does nothing else.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭.
 */
@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CartStickyView stickyView;

    CloseClickListener(CartStickyView view) {
        stickyView = view;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch handling the click returns early, still pairing the trace enter with an
        // exit and reporting the click.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9216, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The listener is read at click time and may be unset, in which case the click is only
        // traced.
        if (stickyView.selectionListener != null) {
            stickyView.selectionListener.showError();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
