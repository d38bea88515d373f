/*
 * Routes a click on a coupon in the voucher/promo dialog to one of two destinations, chosen from
 * the page state and the coupon's flags. One is the coupon's remark link, opened with the clicked
 * view's context. The other is the coupon-claim route, started for a result with request code 11
 * and given the coupon serial number in a bundle. Each branch logs its own event before it
 * navigates.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.magicproduct.model.PageState;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PromoCouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final MagicVoucherPromoDialogAdapter adapter;
    final PageState promo;
    final MyCoupon coupon;

    PromoCouponClickListener(MagicVoucherPromoDialogAdapter adapter, PageState promo, MyCoupon coupon) {
        this.adapter = adapter;
        this.promo = promo;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 15153, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // When the promo is new, only the remark link is considered, whatever the coupon's claim
        // flags say.
        if (promo.isNew) {
            if (!TextUtils.isEmpty(coupon.remark_href)) {
                DebugLog.logEventDetailed(adapter.context, 1010, 6831, "", "", 0, "");
                UrlDispatcher.getInstance().route(view.getContext(), coupon.remark_href).navigate();
            }
        } else if (!coupon.haveGet) {
            DebugLog.logEventDetailed(adapter.context, 1010, 6830, "", "", 0, "");
            Bundle extras = new Bundle();
            extras.putString("coupon_serial_num", coupon.activitySerialNum);
            UrlDispatcher.getInstance().route(adapter.context, "selfcouponget://").navigateForResult(11, extras);
        } else if (coupon.canGetMore && coupon.isOnEnter) {
            DebugLog.logEventDetailed(adapter.context, 1010, 6830, "", "", 0, "");
            Bundle extras = new Bundle();
            extras.putString("coupon_serial_num", coupon.activitySerialNum);
            UrlDispatcher.getInstance().route(adapter.context, "selfcouponget://").navigateForResult(11, extras);
        } else if (!TextUtils.isEmpty(coupon.remark_href)) {
            DebugLog.logEventDetailed(adapter.context, 1010, 6831, "", "", 0, "");
            UrlDispatcher.getInstance().route(view.getContext(), coupon.remark_href).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
