/*
 * Click handler for the icon view that NewYearActivity.initView sets up. It asks the activity to
 * show its menu popup, using the clicked view as the anchor. As in the other listeners, the
 * instrumentation exit call runs on both the patched early return and the normal path.
 */
package com.dangdang.buy2.newyearactivity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewYearActivity activity;

    CouponClickListener(NewYearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17144, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // showMorePopup itself skips building a new popup while one is still showing, so repeated
        // taps do not stack popups.
        this.activity.showMorePopup(v);
        NBSActionInstrumentation.onClickEventExit();
    }

}
