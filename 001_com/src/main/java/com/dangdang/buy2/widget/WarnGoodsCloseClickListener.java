/*
 * closes the dialog held by a NewWarnGoodsView when the view this listener is attached to is
 * tapped. It does the same as WarnGoodsDismissClickListener and differs only in its proxy index;
 * the instrumentation exit runs on both return paths.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WarnGoodsCloseClickListener implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final NewWarnGoodsView view;

    WarnGoodsCloseClickListener(NewWarnGoodsView newwarngoodsview) {
        view = newwarngoodsview;
    }

    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[] {
        v
    }, this, patchRedirect, false, 21699, new Class[] {
        android.view.View.class
    }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else
        {
            // only dismisses; the host's dialog field must already be set when the tap arrives.
            view.dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }
}
