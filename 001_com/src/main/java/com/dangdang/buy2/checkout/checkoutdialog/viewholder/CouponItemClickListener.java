/*
 * Handles a tap on one coupon in the settlement coupon list. A coupon whose enableType is 2 or 3
 * only shows a toast with the holder coupon's disable-select text. Any other coupon forwards the
 * tap to the holder's clickListener. When that listener is null nothing happens at all, not even
 * the toast.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutCouponItem;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The coupon this row shows, fixed at construction; its enableType decides between the toast
     * and a real selection.
     */
    final CheckoutCouponItem couponItem;
    final SettlementCouponVH couponHolder;

    CouponItemClickListener(SettlementCouponVH couponHolder, CheckoutCouponItem cheCouponItem) {
        this.couponHolder = couponHolder;
        this.couponItem = cheCouponItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10026, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (couponHolder.clickListener != null) {
                // Coupons with enable type 2 or 3 cannot be selected; show the reason instead
                if (couponItem.enableType == 2 || couponItem.enableType == 3) {
                    // The toast text comes from the holder's coupon field, not from couponItem.
                    ToastManager.getInstance(v.getContext()).show(couponHolder.coupon.getDisableSelectToast());
                } else {
                    couponHolder.clickListener.onClick(v);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
