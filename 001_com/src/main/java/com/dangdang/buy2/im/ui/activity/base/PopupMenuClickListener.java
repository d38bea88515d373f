/*
 * Click listener with the same body as PopupItemClickListener. It sends the clicked view to
 * IMBaseActivity.onPopupItemClick between the instrumentation's enter and exit calls.
 */
package com.dangdang.buy2.im.ui.activity.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PopupMenuClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IMBaseActivity activity;

    PopupMenuClickListener(IMBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12680, new Class[]{View.class}, void.class).isSupported) {
            // Pairs with the enter call, so a click handled by a patch still closes its
            // instrumentation entry.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.onPopupItemClick(v);
        // Exit runs only after the activity handler returns; if that handler throws, this line is
        // not reached.
        NBSActionInstrumentation.onClickEventExit();
    }
}
