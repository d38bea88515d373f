/*
 * Click handler for the refresh button of a LimitFlowView. It disables further clicks on the
 * button and asks the view's refresh listener, if one is set, to refresh.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LimitFlowRefreshClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LimitFlowView limitFlowView;

    LimitFlowRefreshClickListener(LimitFlowView limitFlowView) {
        this.limitFlowView = limitFlowView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, LimitFlowRefreshClickListener.patchRedirect, false, 21600, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Clickability is turned off before the callback, so repeated taps do not call onRefresh
        // again. In the code here, LimitFlowCountdownTask turns it back on when its countdown
        // ends.
        this.limitFlowView.refreshButton.setClickable(false);
        // With no listener set, the button still ends up unclickable.
        if (this.limitFlowView.refreshListener != null) {
            this.limitFlowView.refreshListener.onRefresh();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
