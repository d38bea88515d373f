/*
 * Back-button handler for NewBindMobileFragment that passes the click to the host activity's
 * onBackPressed, so the activity's normal back handling decides what happens, unlike the direct
 * finish in SecurityCenterBackListener.
 */
package com.dangdang.setting.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NewBindMobileBackListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewBindMobileFragment fragment;

    NewBindMobileBackListener(NewBindMobileFragment newBindMobileFragment) {
        this.fragment = newBindMobileFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // fragment.activity is used without a null check, so it must be set before the button can
        // be clicked; the tracking calls run after every click.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38177, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.fragment.activity.onBackPressed();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
