/*
 * Click handler for views that carry an account in their tag. It copies the tag's text into the
 * account field and submits the login at once.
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
public final class AccountLoginTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginTagClickListener(AccountLoginFragment accountLoginFragment) {
        this.fragment = accountLoginFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 36151, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The view's tag must be set, because toString() on a null tag throws. setText runs
            // first, so the field already holds the chosen account when submitLogin runs, and any
            // text watchers on the field have already reacted.
            this.fragment.accountInput.setText(view.getTag().toString());
            AccountLoginFragment.submitLogin(this.fragment);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
