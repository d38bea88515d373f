/*
 * Forwards a click to the static PintuanHomeFragment.handleRetry, passing the fragment held since
 * construction, so the retry work lives in that method.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PintuanHomeFragment fragment;

    RetryClickListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, handleRetry is not called.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17563, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Unlike RetryLoadClickListener, this listener makes no connectivity check before
        // retrying.
        PintuanHomeFragment.handleRetry(fragment);
        NBSActionInstrumentation.onClickEventExit();
    }
}
