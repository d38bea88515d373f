/*
 * Handles a tap on a coupon in the share-assist list by opening that coupon's link with the view
 * holder's context, through the shared URL dispatcher. Every click is wrapped in the network
 * agent's enter and exit calls and is reported to the analytics click tracker. The early patched
 * return runs the same two calls, so enter and exit always stay paired.
 */
package com.dangdang.buy2.shareassist.vh;

import android.view.View;

import com.dangdang.buy2.shareassist.model.CouponInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShareAssistCouponVH couponVH;
    final CouponInfo couponInfo;

    CouponClickListener(ShareAssistCouponVH couponVH, CouponInfo couponInfo) {
        this.couponVH = couponVH;
        this.couponInfo = couponInfo;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the hot-patch redirect reports the call as supported, the patched code has handled
        // it and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22829, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With no link, the tap does nothing beyond the closing tracking calls.
        if (!StringUtils.isEmpty(this.couponInfo.linkUrl)) {
            UrlDispatcher.getInstance().resolveAction(this.couponVH.context, this.couponInfo.linkUrl).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
