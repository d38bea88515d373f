/*
 * Click listener that closes BindWXLoginFragment's account-history panel. It unchecks and
 * re-enables the "more accounts" checkbox and hides both the history layout and the shadow behind
 * it.
 */
package com.dangdang.verify.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BindWXLoginCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BindWXLoginFragment fragment;

    BindWXLoginCloseListener(BindWXLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Every onClickEventEnter must be paired with onClickEventExit, so the patched early
        // return below calls exit too.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39366, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // If the checkbox was checked and has a change listener, setChecked(false) fires it before
        // the panel views are hidden.
        this.fragment.moreAccountCheck.setChecked(false);
        this.fragment.moreAccountCheck.setEnabled(true);
        this.fragment.accountHistoryLayout.setVisibility(View.GONE);
        this.fragment.accountShadow.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
