/*
 * Close-button handler that hides the transparent background and finishes the activity without
 * setting any result, so the caller gets no filter data.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FilterCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final FilterActivity activity;

    FilterCloseClickListener(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3271, new Class[]{View.class}, Void.TYPE).isSupported) {
            // INVISIBLE hides the overlay but keeps its layout space, the same call the confirm
            // path makes before finishing.
            ViewUtils.setVisibility(this.activity.transparentBackground, View.INVISIBLE);
            this.activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
