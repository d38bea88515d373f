/*
 * Click listener for the OK button of BindWXResultActivity; it finishes that activity and reports
 * every click to performance and analytics tracking on entry and exit.
 */
package com.dangdang.verify.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BindWXResultBackListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final BindWXResultActivity activity;

    /**
     * Package-private; the activity passes itself in so the listener can close it.
     */
    BindWXResultBackListener(BindWXResultActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, BindWXResultBackListener.this);
        // On a patched call the exit markers still run, so every onClickEventEnter is matched by
        // an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, BindWXResultBackListener.patchRedirect, false, 39317,
                new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Finishing returns to the screen beneath it in the back stack.
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
