/*
 * Dismisses the PopupGuanList it was built with whenever the view it is attached to is clicked.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PopupGuanListDismissListener implements View.OnClickListener {

    PopupGuanListDismissListener(PopupGuanList pop) {
        list = pop;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    final PopupGuanList list;

    @Override
    public final void onClick(View v) {
        // Both the early patch return and the normal path end with onClickEventExit, so the
        // instrumentation enter and exit calls stay in pairs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21770, new Class[]{View.class}, Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        list.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
