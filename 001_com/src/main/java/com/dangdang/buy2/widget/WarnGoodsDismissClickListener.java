/*
 * dismisses NewWarnGoodsView's dialog on a tap, the same action as WarnGoodsCloseClickListener
 * under a separate proxy index. Both branches call the instrumentation exit before returning,
 * keeping it paired with the enter call.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WarnGoodsDismissClickListener implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final NewWarnGoodsView view;

    WarnGoodsDismissClickListener(NewWarnGoodsView newwarngoodsview) {
        view = newwarngoodsview;
    }

    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[] {
        v
    }, this, patchRedirect, false, 21698, new Class[] {
        android.view.View.class
    }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else
        {
            // the dialog is read from the host at tap time, so whichever dialog instance the view
            // holds then is the one closed.
            view.dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }
}
