/*
 * Full-screen click handler that ends the rain screen: it calls prepareExit on the activity, logs
 * event 7401 with the current rain id, then calls exitWithCoupon. NBSActionInstrumentation enter
 * and exit calls bracket the work, and both return paths call onClickEventExit.
 */
package com.dangdang.buy2.redenvelope;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 全屏点击事件
 */
@NBSInstrumented
public final class ClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final RedEnvelopeRainActivity activity;

    ClickListener(RedEnvelopeRainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18743, new Class[]{View.class}, Void.TYPE).isSupported) {

            // The early return still closes the instrumentation bracket that was opened on entry.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        RedEnvelopeRainActivity.prepareExit(activity);
        DebugLog.logEventDetailed(activity, RedEnvelopeManager.getInstance().getRainId(), 7401, "", "", 0, "");
        activity.exitWithCoupon();
        NBSActionInstrumentation.onClickEventExit();
    }
}
