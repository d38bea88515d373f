/*
 * Click handler for a security center row that passes the fragment's activity and its current
 * identifyInfo to the presenter's verifyIdentity.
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
public final class SecurityItemThreeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewSecurityCenterFragment fragment;

    SecurityItemThreeClickListener(NewSecurityCenterFragment newSecurityCenterFragment) {
        this.fragment = newSecurityCenterFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38193, new Class[]{View.class}, Void.TYPE).isSupported) {
            // identifyInfo is read when the click happens, not when the listener is built, so the
            // presenter gets whatever the fragment holds at that moment; presenter must already be
            // non-null.
            this.fragment.presenter.verifyIdentity(this.fragment.activity, this.fragment.identifyInfo);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
