/*
 * Click handler on the pay result page that opens a page by a fixed id through PageNavigator,
 * passing the result activity itself as the context.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class UtilsNavigateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayResultActivity activity;

    UtilsNavigateClickListener(DDPayResultActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 17251, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // Unlike the other result-page listeners, no finish follows here, so this click does
            // not close the result page.
            PageNavigator.openPageById(this.activity, 0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
