/*
 * Click listener that asks its BaseFragment to hide the empty-state view it was built with,
 * wrapped in click instrumentation.
 */
package com.dangdang.discovery.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FragmentClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final BaseFragment fragment;
    final View view;


    FragmentClickListener(BaseFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Every path out of onClick calls onClickEventExit after this enter, so the
        // instrumentation calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 28469, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The fragment's own patch redirect is checked first, and hideEmptyState runs only when
        // that redirect does not handle the call.
        if (!PatchProxy.proxy(new Object[]{this.view}, this.fragment, BaseFragment.changeQuickRedirect, false, 28465, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.fragment.hideEmptyState(this.view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
