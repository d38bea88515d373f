/*
 * Click listener that resets a BaseActivity by calling its clearState method, wrapped in the click
 * instrumentation's enter and exit calls.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BaseClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final BaseActivity activity;

    BaseClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the exit call still runs before returning, so each
        // onClickEventEnter stays paired with exactly one onClickEventExit.
        if (PatchProxy.proxy(new Object[]{v}, this,
                patchRedirect, false, 25807, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.clearState();
        NBSActionInstrumentation.onClickEventExit();
    }
}
