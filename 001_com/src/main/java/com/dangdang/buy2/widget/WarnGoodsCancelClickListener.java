/*
 * Click handler that closes the warn-goods view's dialog.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WarnGoodsCancelClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsView warnGoodsView;

    WarnGoodsCancelClickListener(WarnGoodsView view) {
        this.warnGoodsView = view;
    }

    @Override
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        // A patch that handles the click skips the dismiss but still calls the exit hook.
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 22172, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The view's dialog field must hold a dialog by the time of a click; the dismiss runs
        // between the paired instrumentation enter and exit calls.
        this.warnGoodsView.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
