/*
 * Back-button handler for NewSecurityCenterFragment that closes the screen by finishing the host
 * activity directly, rather than going through onBackPressed.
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
public final class SecurityCenterBackListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewSecurityCenterFragment fragment;

    SecurityCenterBackListener(NewSecurityCenterFragment newSecurityCenterFragment) {
        this.fragment = newSecurityCenterFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // getActivity returns null once the fragment is detached, so a late click finishes
        // nothing; the NBS exit and Sensors tracking still run.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38190, new Class[]{View.class}, Void.TYPE).isSupported && this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
