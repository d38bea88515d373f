/*
 * Click handler that closes the coupon activity by finishing it, with the click wrapped in action
 * instrumentation.
 */
package com.dangdang.buy2.redenvelope;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponCloseClickListener implements View.OnClickListener {
    /**
     * Static hook passed to PatchProxy.proxy on each call; the proxy uses it to decide whether a
     * patch takes over the method.
     */
    public static ChangeQuickRedirect quickRedirect;
	final RedEnvelopeCouponActivity activity;

	CouponCloseClickListener(RedEnvelopeCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        // The instrumentation enter call must be matched by onClickEventExit on every return path,
        // which is why the early patched return calls it too.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 18680, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
