/*
 * Retry click on an ErrorFragment. It first notifies the fragment's optional listener through
 * onRetry. It then sends an app-local broadcast with the action
 * "dangdang.intent.apkUpdate.receiver". NBS enter/exit and Sensors tracking wrap the work.
 */
package com.dangdang.buy2.base;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ErrorFragmentRetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ErrorFragment fragment;

    @Override
    @SensorsDataInstrumented
    public final void onClick( View view) {

        NBSActionInstrumentation.onClickEventEnter(view, this);


        // On a patched call, neither the listener nor the broadcast runs, but the instrumentation
        // is still closed.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 8236, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With no listener set, the broadcast below is still sent.
        if (this.fragment.listener != null) {
            this.fragment.listener.onRetry(view);
        }

        Intent localIntent = new Intent();
        localIntent.setAction("dangdang.intent.apkUpdate.receiver");
        // setPackage confines delivery to receivers in this app's own package. The package name
        // comes from getContext(), while sending uses the context field, so both must be non-null
        // here.
        localIntent.setPackage(this.fragment.getContext().getPackageName());
        this.fragment.context.sendBroadcast(localIntent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    ErrorFragmentRetryClickListener(ErrorFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
