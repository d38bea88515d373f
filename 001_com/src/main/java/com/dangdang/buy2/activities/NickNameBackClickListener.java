/*
 * Closes the nickname screen when its back view is clicked. After the base listener's onClick
 * runs, the soft keyboard is hidden for the activity and the activity finishes.
 * NBSActionInstrumentation enter and exit calls bracket the handler.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NickNameBackClickListener extends ListenerHolder.DefaultViewListener {

    public static ChangeQuickRedirect patchRedirect;
    final FixNickNameActivity activity;

    NickNameBackClickListener(FixNickNameActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The early return also calls onClickEventExit, so each onClickEventEnter is matched by an
        // exit on both paths.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3290,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The base listener runs first, before the keyboard is hidden and the screen closes.
        super.onClick(v);
        CommonUtils.hideSoftInput(activity);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
