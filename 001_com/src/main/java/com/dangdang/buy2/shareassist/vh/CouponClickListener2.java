/*
 * Handles a click on a coupon by routing to the coupon's link through the URL dispatcher, using
 * the coupon view holder's context; an empty link does nothing.
 */
package com.dangdang.buy2.shareassist.vh;

import android.view.View;

import com.dangdang.buy2.shareassist.model.ShareAssistCouponItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponClickListener2 implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ShareAssistCouponVH couponVH;
    final ShareAssistCouponItem couponItem;

    CouponClickListener2(ShareAssistCouponVH couponVH, ShareAssistCouponItem couponItem) {
        this.couponVH = couponVH;
        this.couponItem = couponItem;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a registered patch handles the call, the method returns early, but it still calls
        // the instrumentation exit so that the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 19243, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!CommonUtils.isEmptyString(couponItem.link)) {
            UrlDispatcher.getInstance().route(couponVH.context, couponItem.link).start();
        }
        // Reached on both the empty-link path and the routed path, this closes the instrumentation
        // that was opened on entry.
        NBSActionInstrumentation.onClickEventExit();
    }
}
