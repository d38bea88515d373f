/*
 * Retries loading the fragment's pintuan data on click if the device is connected, and otherwise
 * shows a short network-unavailable toast. Before the request starts it sets the header view
 * holder to loading and clears its error flag.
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
public final class RetryLoadClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PintuanHomeFragment fragment;

    RetryLoadClickListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch result skips both the network check and the request.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17564, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The check uses the fragment's context field. With no connection, no request is sent and
        // the header flags stay as they were.
        if (NetworkUtils.isConnected(fragment.context)) {
            // These flags are set before the request starts, so the header shows loading
            // until PintuanDataCallback updates it.
            fragment.headerViewHolder.setLoading(true);
            fragment.headerViewHolder.setError(false);
            fragment.requestPintuanData();
        } else {
            // Only the toast is shown here, so the header keeps whatever error state it had.
            ToastManager.getInstance(fragment.getContext()).showWithGravity("网络不可用", 1000, 17);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
