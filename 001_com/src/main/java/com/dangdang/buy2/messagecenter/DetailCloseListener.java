/*
 * Click listener that closes the message-center detail screen it was built with by finishing that
 * activity.
 */
package com.dangdang.buy2.messagecenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DetailCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewMessageCenterDetailActivity activity;

    DetailCloseListener(NewMessageCenterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch reports isSupported, the patch has handled the click and the
        // activity is left open; the exit call still runs so that every enter call is paired with
        // an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17013, new Class[]{View.class},
                        Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
