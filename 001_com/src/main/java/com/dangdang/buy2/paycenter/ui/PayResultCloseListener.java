/*
 * Click handler that finishes the pay result activity.
 */
package com.dangdang.buy2.paycenter.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 描    述：关闭页面监听
 */
@NBSInstrumented
public final class PayResultCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PayResultActivity activity;

    PayResultCloseListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The instrumentation enter and exit calls bracket the click. Every return path, including
        // the patched early return, must call onClickEventExit before leaving.
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17407, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
