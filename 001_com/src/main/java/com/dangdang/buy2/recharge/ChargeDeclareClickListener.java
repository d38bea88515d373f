/*
 * Click listener on the recharge page title. It opens the charge declaration page through the
 * activity's openPage.
 */
package com.dangdang.buy2.recharge;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ChargeDeclareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityMobileRecharge activity;

    ChargeDeclareClickListener(ActivityMobileRecharge activityMobileRecharge) {
        this.activity = activityMobileRecharge;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // onClickEventExit is called on both the patched return and the normal path. This keeps
        // every onClickEventEnter paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 18622, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // An empty bundle is passed, so the declaration page starts with no extras.
        activity.openPage(ActivityChargeDelcare.class, new Bundle());
        NBSActionInstrumentation.onClickEventExit();
    }

}
