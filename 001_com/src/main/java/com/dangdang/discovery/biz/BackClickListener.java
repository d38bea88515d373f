/*
 * Closes the club activity when the view this listener is attached to is clicked. An installed
 * patch can take over the click instead, and the instrumentation enter and exit calls bracket the
 * handler on both paths.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MumBabyClubActivity activity;

    BackClickListener(MumBabyClubActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch result means patched code already handled the click, so finish is
        // skipped but the exit call below still runs.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 25914, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
