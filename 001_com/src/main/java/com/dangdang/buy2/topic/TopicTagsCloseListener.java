/*
 * Click handler that closes TopicTagsActivity at once by calling finish. Each tap is wrapped in
 * NBS click tracking, and a Robust patch check can replace the body.
 */
package com.dangdang.buy2.topic;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TopicTagsCloseListener implements View.OnClickListener {
    /**
     * When PatchProxy finds a patch registered here and reports isSupported, the patched body runs
     * and finish below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity activity;

    TopicTagsCloseListener(TopicTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20312, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            // Exit tracking runs before this early return so the click event opened above is
            // always closed.
            return;
        }
        // finish() ends the activity directly, without going through any onBackPressed logic.
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
