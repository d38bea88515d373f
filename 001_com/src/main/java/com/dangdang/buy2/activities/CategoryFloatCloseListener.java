/*
 * Closes the category float screen on click. It hides the transparent background and then finishes
 * the activity. The click is bracketed by NBS enter and exit instrumentation calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryFloatCloseListener implements View.OnClickListener {
    final CategoryFloatActivity activity;

    CategoryFloatCloseListener(CategoryFloatActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit event is still recorded when a patch takes over, keeping enter and exit paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2580, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // INVISIBLE rather than GONE hides the background but keeps its layout space until the
        // activity finishes.
        ViewUtils.setVisibility(this.activity.transparentBackground, View.INVISIBLE);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }


}
