package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the index page on click.
 */
@NBSInstrumented
public final class ToIndexClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Typed as IndexBaseFragment, so any fragment of that type can own this listener.
     */
    final IndexBaseFragment fragment;

    ToIndexClickListener(IndexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] {
			v
		}, this, changeQuickRedirect, false, 13466,
				new java.lang.Class[] {
					View.class
				}, java.lang.Void.TYPE).isSupported) {
			// Exit is reported on the redirected path too, keeping enter and exit paired.
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        PageNavigator.openPageByUrl(fragment.getActivity(), "index://");
        NBSActionInstrumentation.onClickEventExit();
    }
}
