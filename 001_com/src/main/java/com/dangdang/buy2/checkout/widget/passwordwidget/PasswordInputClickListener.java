/*
 * Opens the soft keyboard for a GridPasswordView when the row is tapped, by calling its
 * showKeyboard. GridPasswordView creates one of these for itself and sets it as its own click
 * listener.
 */
package com.dangdang.buy2.checkout.widget.passwordwidget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PasswordInputClickListener implements View.OnClickListener {
    /**
     * The view whose keyboard is shown; it is fixed for the listener's lifetime.
     */
    final GridPasswordView passwordView;

    PasswordInputClickListener(GridPasswordView passwordView) {
        this.passwordView = passwordView;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch can replace the click, but the exit and tracking calls run on both paths so each
        // enter is matched.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10692, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        passwordView.showKeyboard();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
