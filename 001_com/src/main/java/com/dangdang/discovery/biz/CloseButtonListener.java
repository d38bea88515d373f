/*
 * Closes the RecommendListActivity when the clicked view is its close button, with the id check
 * wrapped in click instrumentation.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CloseButtonListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final RecommendListActivity activity;

    CloseButtonListener(RecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this,
                patchRedirect, false, 25962, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Checking the id lets one instance serve several views. Only R.id.close_button finishes
        // the activity; any other id falls through to the exit call.
        if (view.getId() == R.id.close_button) {
            activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
