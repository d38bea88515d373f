/*
 * Shows a toast with fixed text when the hundred-group button is tapped in its waiting status.
 * HundredTeamHolder creates it with itself and non-empty text. onClick passes the holder's context
 * to ToastManager and then shows the text.
 */
package com.dangdang.buy2.viewholder.team;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ToastClickListener implements View.OnClickListener {
    /**
     * PatchProxy reads this field in onClick. When it reports a replacement, the toast is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    final HundredTeamHolder owner;
    /**
     * Fixed when the listener is built; setWaitingListener passes only non-empty text.
     */
    final String toastText;

    ToastClickListener(HundredTeamHolder owner, String toastApp) {
        this.owner = owner;
        toastText = toastApp;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both exit paths call onClickEventExit and trackViewOnClick, so each enter has a matching
        // exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 24439, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 24439, new Class[]{View.class}, Void.TYPE);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ToastManager.getInstance(owner.context).show(toastText);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
