/*
 * Click handler that closes TopicCommentActivity at once by calling finish. Each tap is wrapped in
 * NBS click tracking, and a Robust patch check can replace the body.
 */
package com.dangdang.buy2.topic;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TopicCommentCloseListener implements View.OnClickListener {
    /**
     * When PatchProxy finds a patch registered here and reports isSupported, the patched body
     * takes over and the code below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicCommentActivity activity;

    TopicCommentCloseListener(TopicCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20278, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            // Exit tracking must still run before this early return so the click event opened
            // above is closed.
            return;
        }
        // finish() ends the activity directly and skips any onBackPressed logic it defines.
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
