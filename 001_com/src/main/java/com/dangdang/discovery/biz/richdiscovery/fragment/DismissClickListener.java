/*
 * Dismisses the owning CombineActiveInfoFragment on click, bracketed by NBS instrumentation enter
 * and exit calls.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

//点击关闭
@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CombineActiveInfoFragment fragment;

    DismissClickListener(CombineActiveInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a hot patch handles the click, the exit call still runs before returning, keeping the
        // instrumentation calls balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27604, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Dismiss comes before the exit call, so the instrumented span covers it.
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
