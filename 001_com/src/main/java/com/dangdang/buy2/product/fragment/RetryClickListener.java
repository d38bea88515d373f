/*
 * Retries the fragment's upload and submit when its view is clicked, but only while a network is
 * available. Without a network it shows a toast and does nothing else.
 */
package com.dangdang.buy2.product.fragment;

import android.view.View;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;

    RetryClickListener(ShortBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Each of the three branches ends with its own onClickEventExit to match this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17930, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else if (!NetworkUtils.isNetworkAvailable(this.fragment.context)) {
            ToastManager.getInstance(this.fragment.context).showText("网络信号不太好哟");
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The loading state is switched on before uploadAndSubmit is called, so it is in place
            // before the upload begins.
            this.fragment.setLoading(true);
            this.fragment.uploadAndSubmit();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
