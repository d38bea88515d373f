package com.dangdang.buy2.redenvelope;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponSchemeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
	final RedEnvelopeCouponActivity activity;

	CouponSchemeClickListener(RedEnvelopeCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click the method returns early, but it still calls
        // onClickEventExit so the instrumentation enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 18682, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(activity, "coupon://").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
