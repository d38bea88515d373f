/*
 * Click handler for RXProductListActivity that sends a view click to the activity's onBackPressed,
 * wrapped in the paired instrumentation enter and exit calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListener3 extends ListenerHolder.DefaultViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductListActivity activity;

    BackClickListener3(RXProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, onBackPressed is skipped but the exit
        // call still runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5060, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
    }
}
