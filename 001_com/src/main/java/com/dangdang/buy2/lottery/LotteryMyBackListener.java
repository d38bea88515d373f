/*
 * Click handler for the back control on the lottery records page. It finishes LotteryMyActivity
 * and is attached by that activity's initView.
 */
package com.dangdang.buy2.lottery;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LotteryMyBackListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryMyActivity activity;

    LotteryMyBackListener(LotteryMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The NBS enter and exit calls run around this body even when the patch proxy takes over
        // and finish is skipped.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14887, new Class[]{View.class}, Void.TYPE).isSupported) {
            activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
