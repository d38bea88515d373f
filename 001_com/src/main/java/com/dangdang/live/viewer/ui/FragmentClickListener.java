/*
 * Click listener bound to a ViewerMainFragment that calls the fragment's loadPage on every click
 * not taken over by a hot patch.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FragmentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ViewerMainFragment fragment;

    FragmentClickListener(ViewerMainFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Robust checks for a patch first; the tracing exit runs on both branches so each
        // onClickEventEnter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 31054, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.fragment.loadPage();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
