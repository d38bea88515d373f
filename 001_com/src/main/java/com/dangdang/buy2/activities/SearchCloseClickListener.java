/*
 * Click handler that closes SearchActivity by calling finish, wrapped in instrumentation enter and
 * exit calls and guarded by the hot-patch check.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SearchCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final SearchActivity activity;

    SearchCloseClickListener(SearchActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A hot patch that handles the click replaces the finish call entirely; the exit call
        // keeps the instrumentation pair closed.
        if (PatchProxy.proxy(new Object[]{v},this, patchRedirect,false, 5216, new Class[]{View.class},Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
