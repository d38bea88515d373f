/*
 * Closes the merged seckill list screen. A tap finishes the whole activity hosting the
 * MergeSeckillListFragment, not only the fragment.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MergeSeckillListFragment fragment;

    CloseClickListener(MergeSeckillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported PatchProxy result skips finish(). On both branches onClickEventExit runs
        // once to match the enter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18963, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.fragment.getActivity().finish();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
