/*
 * Closes the host activity of a PintuanHomeFragment when the bound view is clicked. The handler
 * sits between NBS enter and exit instrumentation calls, and a patch check can take over the click
 * before the close logic runs.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    /**
     * Static redirect that PatchProxy consults on each click; it is shared by every instance of
     * this listener.
     */
    public static ChangeQuickRedirect patchRedirect;
    final PintuanHomeFragment fragment;

    BackClickListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the proxy reports the call as supported, a patch has handled the click, so the exit
        // hook is called and the close logic is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17562, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // getActivity() returns null while the fragment is detached, so a late click does nothing
        // instead of crashing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
