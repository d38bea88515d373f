/*
 * Back-button listener for MixActivity. It pops the top fragment if the activity's fragment back
 * stack has entries, and otherwise finishes the activity.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MixActivityBackListener extends ListenerHolder.DefaultViewListener {
    public static ChangeQuickRedirect redirect;
    final MixActivity activity;

    MixActivityBackListener(MixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 3779, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The parent DefaultViewListener handling runs first, before any change to the stack.
        super.onClick(v);
        // Example: with 2 stacked fragments a click pops one and leaves 1; with 0 entries the
        // activity closes. popBackStackImmediate applies the pop before it returns. Each branch
        // closes the click instrumentation itself.
        if (this.activity.fragmentManager.getBackStackEntryCount() != 0) {
            this.activity.fragmentManager.popBackStackImmediate();
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.activity.finish();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
