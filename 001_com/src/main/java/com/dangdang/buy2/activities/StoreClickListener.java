/*
 * Click handler that forwards each click to the activity's onCollectClick, bracketed by NBS
 * instrumentation enter and exit calls so the click event is recorded around the handling.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final StoreActivity activity;

    StoreClickListener(StoreActivity storeActivity) {
        this.activity = storeActivity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 5598, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit is called before this early return as well, so each enter call is paired with
            // an exit even when a patch handles the click.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.onCollectClick();
        NBSActionInstrumentation.onClickEventExit();
    }
}
