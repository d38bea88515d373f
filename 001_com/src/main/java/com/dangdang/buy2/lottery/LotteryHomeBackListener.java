/*
 * Click handler for the lottery home page's back control that finishes the home activity. The NBS
 * instrumentation's enter and exit calls bracket the click whether or not a patch takes over the
 * body.
 */
package com.dangdang.buy2.lottery;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LotteryHomeBackListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryHomeActivity activity;

    LotteryHomeBackListener(LotteryHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy reports that it handled the call, finish is skipped but the exit
        // call below still runs.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14867, new Class[]{View.class}, Void.TYPE).isSupported) {
            activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
