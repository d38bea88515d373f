/*
 * Handles a tap on the pintuan fragment's retry control. When a network is available, it asks the
 * presenter to set the label for the current tab's id and swaps the error view for content. When
 * no network is available, it shows a toast saying the network is unavailable and leaves the error
 * view up.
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
public final class PinTuanTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PinTuanFragment fragment;

    PinTuanTabClickListener(PinTuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Each path below ends with onClickEventExit to keep the instrumentation pair balanced,
        // including the early return taken when a redirect handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17513, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (NetworkUtils.isNetworkAvailable(fragment.mContext)) {
            // pinTuanData must already be set, because its id is read here.
            fragment.presenter.setLabelWithFlag(fragment.pinTuanData.getId(), null, false);
            fragment.viewHolder.setErrorVisible(false);
            // The content view is shown straight away, without waiting for the presenter call to
            // finish.
            fragment.viewHolder.setContentVisible(true);
        } else {
            ToastManager.getInstance(fragment.getContext()).showWithGravity("网络不可用", 1000, 17);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
