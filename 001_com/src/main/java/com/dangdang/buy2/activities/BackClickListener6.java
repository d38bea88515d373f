/*
 * Back-button click handler for the web activity: it asks the activity whether a back press in its
 * current backMode should close the screen, and finishes the activity only when that answer is
 * true.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListener6 extends ListenerHolder.TrackedClickListener {
    final BaseWebActivity activity;

    BackClickListener6(BaseWebActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2301, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // On false the activity stays open, and whatever handleBackPress did is the only effect of
        // the click.
        if (activity.handleBackPress(activity.backMode)) {
            activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect;
}
