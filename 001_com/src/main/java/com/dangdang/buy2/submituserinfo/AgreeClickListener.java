/*
 * Click handler for the agreement checkbox that asks UserInfoSubmitActivity to toggle its ticked
 * state, wrapped in click-tracing enter and exit calls.
 */
package com.dangdang.buy2.submituserinfo;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgreeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;

    final UserInfoSubmitActivity activity;
    AgreeClickListener(UserInfoSubmitActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit is also called before the early return, so each traced enter is matched when a
        // patch handles the click instead.
        if (PatchProxy.proxy(new Object[]{view}, this, redirectPatch, false, 20237, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.fillAgreedStatus();
        NBSActionInstrumentation.onClickEventExit();
    }
}
