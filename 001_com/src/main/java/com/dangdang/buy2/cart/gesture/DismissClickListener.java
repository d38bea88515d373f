/*
 * Click handler for the coordinator area around a FragmentGesture sheet. A click removes the
 * fragment only when the fragment is cancelable.
 */
package com.dangdang.buy2.cart.gesture;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final FragmentGesture fragment;

    DismissClickListener(FragmentGesture fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The instrumentation enter call is matched by an exit call on both return paths,
        // including the patched one.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7475, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A non-cancelable fragment ignores the click and stays shown.
        if (fragment.cancelable) fragment.dismissFragment();
        NBSActionInstrumentation.onClickEventExit();
    }
}
