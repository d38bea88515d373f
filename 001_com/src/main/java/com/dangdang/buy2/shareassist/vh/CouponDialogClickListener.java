/*
 * Handles a tap on a coupon inside the share-assist coupon dialog. It opens the coupon item's link
 * through the URL dispatcher, using the dialog view holder's context. It then passes the same view
 * on to the holder's optional click listener, so the dialog can react, for example by closing. The
 * network agent's enter and exit calls and the analytics tracking wrap every path, including the
 * patched early return.
 */
package com.dangdang.buy2.shareassist.vh;

import android.view.View;

import com.dangdang.buy2.shareassist.model.ShareAssistCouponItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShareAssistCouponDialogVH dialogVH;
    /**
     * Holds a ShareAssistCouponItem despite its name; only its link field is read.
     */
    final ShareAssistCouponItem couponInfo;

    CouponDialogClickListener(ShareAssistCouponDialogVH shareAssistCouponDialogVH, ShareAssistCouponItem couponInfo) {
        this.dialogVH = shareAssistCouponDialogVH;
        this.couponInfo = couponInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported result means a hot patch has handled the click, so only the paired exit and
        // tracking calls run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22827, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!StringUtils.isEmpty(this.couponInfo.link)) {
            UrlDispatcher.getInstance().resolveAction(this.dialogVH.context, this.couponInfo.link).execute();
            // The holder's listener is called only after a link was dispatched, so tapping a
            // coupon without a link leaves it uncalled. A null listener is skipped.
            if (this.dialogVH.onClickListener != null) {
                this.dialogVH.onClickListener.onClick(view);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
