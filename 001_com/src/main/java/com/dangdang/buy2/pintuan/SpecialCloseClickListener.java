/*
 * Finishes the PinTuanSpecialActivity it was built with when its close view is clicked, after the
 * same patch check and NBS instrumentation used by the fragment listeners.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SpecialCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PinTuanSpecialActivity activity;

    SpecialCloseClickListener(PinTuanSpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch result skips finish(), and the exit hook still runs.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17545, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
