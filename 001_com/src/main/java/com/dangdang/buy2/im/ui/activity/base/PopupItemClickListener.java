/*
 * Click listener that routes a popup item tap to IMBaseActivity.onPopupItemClick, passing along
 * the clicked view. The whole call sits between the click instrumentation's enter and exit
 * markers, and a registered patch can replace the routing.
 */
package com.dangdang.buy2.im.ui.activity.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PopupItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IMBaseActivity activity;

    PopupItemClickListener(IMBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12679, new Class[]{View.class}, void.class).isSupported) {
            // Exit must be reported on the early return too; otherwise the enter call at the top
            // would be left unmatched.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.onPopupItemClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
