/*
 * Click handler for ActivationCouponActivity that moves the activity to step 3 through showStep,
 * once the instrumentation and patch checks have run.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActivationCouponTabListener implements android.view.View.OnClickListener {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeRedirect;
	final ActivationCouponActivity activity;

	ActivationCouponTabListener(ActivationCouponActivity activation_coupon_activity) {
		super();
		this.activity = activation_coupon_activity;
	}

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // The exit call is also made before this early return, which keeps every onClickEventEnter
        // paired with one onClickEventExit.
        if (PatchProxy.proxy(new Object[] { v }, this, changeRedirect, false, 1802, new Class[] { android.view.View.class }, Void.TYPE).isSupported) {            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Step 3 is a fixed value; the listener keeps no state except the activity reference.
        activity.showStep(3);
        NBSActionInstrumentation.onClickEventExit();
    }
}
