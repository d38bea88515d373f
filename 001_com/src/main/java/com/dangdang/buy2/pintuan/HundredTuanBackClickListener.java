/*
 * Closes the hundred-tuan group-show activity when its back control is tapped. The click is traced
 * by enter/exit instrumentation and can be taken over by a Robust redirect.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HundredTuanBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HundredTuanGroupShowActivity activity;

    HundredTuanBackClickListener(HundredTuanGroupShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // onClickEventExit matches this call on both paths, including the early return taken when
        // a redirect handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17472, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // finish() only asks the activity to close, so the exit hook below still runs within this
        // call.
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
