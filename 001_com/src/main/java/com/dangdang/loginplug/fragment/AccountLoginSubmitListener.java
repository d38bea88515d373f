/*
 * Click handler for the login button. It hands off to the fragment's static submitLogin, wrapped
 * in click-timing instrumentation and SensorsData view-click tracking.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AccountLoginSubmitListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginSubmitListener(AccountLoginFragment accountLoginFragment) {
        this.fragment = accountLoginFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a Robust patch handles the click, submitLogin is not called. The instrumentation exit
        // and view-click tracking still run, so each enter keeps its matching exit.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 36158, new Class[]{View.class}, Void.TYPE).isSupported) {
            AccountLoginFragment.submitLogin(this.fragment);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
