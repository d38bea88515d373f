/*
 * Click handler that closes the CommunityUserActivity it was built with. Each click is wrapped by
 * NBSActionInstrumentation enter and exit calls. When PatchProxy reports the call as supported,
 * patched code has already handled it, so finish is not called.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CloseClickListener3 implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final CommunityUserActivity activity;

    CloseClickListener3(final CommunityUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2868, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit is also called on this early return, so every enter call is paired with an
            // exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
