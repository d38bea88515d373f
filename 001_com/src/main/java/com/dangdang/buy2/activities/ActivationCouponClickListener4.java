/*
 * Handles a tap on an activation coupon link by handing the link's URL to the app's URL
 * dispatcher, using the owning activation card activity as the context. Two tracking hooks wrap
 * the click. When PatchProxy reports the call as supported, the dispatch is skipped but the
 * tracking exit calls still run.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.OutActivateCouponLink;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ActivationCouponClickListener4  implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivationCardActivity activity;
    final OutActivateCouponLink couponLink;

    ActivationCouponClickListener4(ActivationCardActivity paramActivationCardActivity, OutActivateCouponLink paramOutActivateCouponLink) {
        this.activity = paramActivationCardActivity;
        this.couponLink = paramOutActivateCouponLink;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        // onClickEventEnter is paired with onClickEventExit and trackViewOnClick on both return
        // paths, so any new early return must make the same two calls.
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[] {paramView}, this, changeQuickRedirect, false, 2883, new Class[] {View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // The activity's mContext is the context used for navigation, and linkUrl is passed as
        // given.
        UrlDispatcher.getInstance().build(this.activity.mContext, this.couponLink.linkUrl).navigate();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
