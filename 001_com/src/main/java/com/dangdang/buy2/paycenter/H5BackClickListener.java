/*
 * Click handler for the H5 pay result page's back control. It forwards the click to the activity's
 * onBackPressed, so the button and the system back key take one path.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class H5BackClickListener extends ListenerHolder.DefaultViewListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayResultH5Activity activity;

    H5BackClickListener(DDPayResultH5Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch, when present, handles the click instead. The exit call runs on both branches to
        // balance the enter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 17257, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.activity.onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
