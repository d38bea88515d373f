/*
 * Click handler on ECardFragment that logs a click event and calls the static
 * ECardFragment.reload, wrapped in the NBS click instrumentation.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReloadClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragment fragment;

    /**
     * Instantiates a new Reload click listener.
     *
     * @param fragment the fragment
     */
    ReloadClickListener(ECardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit precedes the return so the enter/exit pair stays matched when a patch handles the
        // click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10651, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The event is logged before reload is called, so it is already recorded if reload throws.
        DebugLog.logEventDetailed(this.fragment.context, 1894, 6917, "", "", 0, "");
        // reload is static and takes the fragment as an argument rather than being called on it.
        ECardFragment.reload(this.fragment);
        NBSActionInstrumentation.onClickEventExit();
    }
}
