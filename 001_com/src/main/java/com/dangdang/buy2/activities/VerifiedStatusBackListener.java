/*
 * Closes the verification status screen when its back view is clicked. The finish call is wrapped
 * in the click instrumentation's enter and exit calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VerifiedStatusBackListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VerifiedStatusActivity activity;

    VerifiedStatusBackListener(VerifiedStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Exit is called on both the patched path and the normal path, so every enter call has a
        // matching exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5770, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
