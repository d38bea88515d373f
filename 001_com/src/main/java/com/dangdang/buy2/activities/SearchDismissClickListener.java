package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that closes the category popup if one exists.
 */
@NBSInstrumented
public final class SearchDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final SearchActivity activity;

    SearchDismissClickListener(SearchActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The enter and exit calls must stay paired, including on the early return taken when a
        // patch runs.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5215, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (activity.categoryPopup != null)
            activity.categoryPopup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
