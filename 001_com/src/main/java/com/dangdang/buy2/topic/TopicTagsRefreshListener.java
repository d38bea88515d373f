/*
 * Click handler that reloads TopicTagsActivity's data by calling its initData again. Each tap is
 * wrapped in NBS click tracking, and a Robust patch check can replace the body.
 */
package com.dangdang.buy2.topic;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TopicTagsRefreshListener implements View.OnClickListener {
    /**
     * When PatchProxy finds a patch registered here and reports isSupported, the patched body runs
     * in place of the reload.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity activity;

    TopicTagsRefreshListener(TopicTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20315, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            // Exit tracking must run before this early return so the click event opened above is
            // closed.
            return;
        }
        // initData is package-level static access into the activity, called with the held
        // instance.
        TopicTagsActivity.initData(this.activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
