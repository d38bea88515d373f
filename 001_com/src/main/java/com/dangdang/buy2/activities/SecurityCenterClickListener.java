package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** 激活优惠券 - SecurityCenterClickListener  */
@NBSInstrumented
public final class SecurityCenterClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final ActivationCouponActivity activity;

    SecurityCenterClickListener(ActivationCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports isSupported, the navigation is skipped but exit is still called,
        // keeping the instrumentation's enter and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1792, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Nothing from the activation screen is passed along; the uri carries no parameters.
        UrlDispatcher.getInstance().route(activity, "securitycenter://").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
