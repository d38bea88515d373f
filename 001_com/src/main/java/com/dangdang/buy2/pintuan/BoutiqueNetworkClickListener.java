/*
 * Handles a tap on the boutique fragment's retry control. When a network is available, it asks the
 * presenter to reload text for the fragment's pids and switches the header from its error view
 * back to content. When no network is available, it shows a toast saying the network is
 * unavailable and leaves the error view in place.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BoutiqueNetworkClickListener implements View.OnClickListener {
    /**
     * Robust hook shared by all instances: when a redirect for this method is installed,
     * PatchProxy runs it and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final PinTuanBoutiqueFragment fragment;

    BoutiqueNetworkClickListener(PinTuanBoutiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // onClickEventExit must follow this on every path to keep the enter/exit pair balanced, so
        // the redirect branch calls it before returning.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17491, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (NetworkUtils.isNetworkAvailable(fragment.mContext)) {
            fragment.presenter.showText(fragment.pids);
            // The views switch right away, without waiting for any result from showText.
            fragment.headerHolder.setErrorVisible(false);
            fragment.headerHolder.setContentVisible(true);
        } else {
            ToastManager.getInstance(fragment.getContext()).showWithGravity("网络不可用", 1000, 17);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
