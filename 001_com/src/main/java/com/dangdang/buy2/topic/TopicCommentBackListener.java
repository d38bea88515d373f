/*
 * Click handler that sends a tap to TopicEditActivity's back handling, as if the back key were
 * pressed. Each tap is wrapped in NBS click tracking, and a Robust patch check can replace the
 * body.
 */
package com.dangdang.buy2.topic;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TopicCommentBackListener implements View.OnClickListener {
    /**
     * Robust hook: when a patch is loaded into this field and PatchProxy reports isSupported, the
     * patched code runs instead of this onClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicEditActivity activity;

    TopicCommentBackListener(TopicEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20289, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The tracking event opened by onClickEventEnter must be closed on this early return
            // too, or enter and exit calls would no longer pair up.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Going through onBackPressed runs whatever back handling the edit activity has, rather
        // than simply closing it.
        this.activity.onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
    }
}
