/*
 * Closes the RedEnvelopeActivity when its view is clicked. The click is wrapped in enter and exit
 * instrumentation calls, and the patch redirect may take over the call before the activity is
 * finished.
 */
package com.dangdang.business.share;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RedEnvelopeActivity activity;

    CloseClickListener(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy reports the call as handled, the exit call still runs before
        // returning, so every enter call is paired with an exit call.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1417, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
