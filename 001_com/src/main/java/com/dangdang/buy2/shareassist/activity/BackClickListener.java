/*
 * Back-button click handler that closes ShareAssistActivity.
 */
package com.dangdang.buy2.shareassist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShareAssistActivity activity;

    BackClickListener(ShareAssistActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        // The instrumentation enter and exit calls bracket the whole handler, so exit still runs
        // when PatchProxy takes over and finish is skipped.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 19212, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Finishing the activity is the only action; no result is set for the caller.
            activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
