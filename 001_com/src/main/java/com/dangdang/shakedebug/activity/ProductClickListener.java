package com.dangdang.shakedebug.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    final ShowDebugActivity activity;

    ProductClickListener(ShowDebugActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 33133, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.activity.transferInput.setText("product://pid=");
            // The cursor index is the length of the prefix, 14 characters, which puts the cursor
            // just after the "=".
            this.activity.transferInput.setSelection("product://pid=".length());
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
