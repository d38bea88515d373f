/*
 * Click handler for a security center row that calls the presenter's openBindEmail with the
 * fragment's activity.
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
public final class SecurityItemOneClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewSecurityCenterFragment fragment;

    SecurityItemOneClickListener(NewSecurityCenterFragment newSecurityCenterFragment) {
        this.fragment = newSecurityCenterFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38191, new Class[]{View.class}, Void.TYPE).isSupported) {
            // presenter is dereferenced without the null check that BindMobileEntryClickListener
            // makes, so it must exist before this row can be clicked.
            this.fragment.presenter.openBindEmail(this.fragment.activity);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
