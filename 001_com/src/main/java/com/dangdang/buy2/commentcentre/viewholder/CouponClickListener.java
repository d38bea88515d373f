/*
 * Opens a coupon's jump URL when its view is tapped. The URL is resolved through the shared
 * UrlDispatcher against the coupons floor's context, and the resulting action is performed. Each
 * listener is bound to one CommentCouponInfo, so the URL is read from that instance at click time.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.view.View;

import com.dangdang.buy2.commentcentre.model.CommentCouponInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentCouponsVH floor;
    final CommentCouponInfo info;

    CouponClickListener(CommentCouponsVH floor, CommentCouponInfo info) {
        this.floor = floor;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11740, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The info passed at construction decides the destination; the clicked view itself is
            // not consulted.
            UrlDispatcher.getInstance().resolveAction(this.floor.context, this.info.getJumpUrl()).perform();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
