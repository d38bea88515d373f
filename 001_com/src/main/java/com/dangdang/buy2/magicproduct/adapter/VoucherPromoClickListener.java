/*
 * Click handler for one coupon row in the voucher promotion dialog. Based on the model's and the
 * coupon's state, it either opens the coupon's remark link or starts the coupon-get action for a
 * result. The checks run in a fixed order, so at most one branch fires per tap. Each branch logs
 * its event with AppLogger before navigating, using the same event codes as the other voucher
 * listeners here.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.magicproduct.model.MagicVoucherPromoModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VoucherPromoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The coupon shown in this row; its flags pick the branch in onClick.
     */
    final MyCoupon coupon;
    final MagicVoucherPromoDialogAdapter dialogAdapter;
    final MagicVoucherPromoModel promoModel;

    VoucherPromoClickListener(MagicVoucherPromoDialogAdapter dialogAdapter, MagicVoucherPromoModel promoModel, MyCoupon coupon) {
        this.dialogAdapter = dialogAdapter;
        this.promoModel = promoModel;
        this.coupon = coupon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18124, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // When the model says the coupon can be used, only the remark link is considered; the get
        // branches below are skipped even for a coupon that has not been received yet.
        if(this.promoModel.canUse) {
            if(!TextUtils.isEmpty(this.coupon.remark_href)) {
                AppLogger.logEvent(this.dialogAdapter.context, 1010, 6831, "", "", 0, "");
                UrlDispatcher.getInstance().resolveAction(view.getContext(), this.coupon.remark_href).start();
            }
        }
        else if(!this.coupon.haveGet) {
            AppLogger.logEvent(this.dialogAdapter.context, 1010, 6830, "", "", 0, "");
            Bundle bundle = new Bundle();
            bundle.putString("coupon_serial_num", this.coupon.activitySerialNum);
            UrlDispatcher.getInstance().resolveAction(this.dialogAdapter.context, "selfcouponget://").startForResult(11, bundle);
        }
        else if(this.coupon.canGetMore && this.coupon.isOnEnter) {
            AppLogger.logEvent(this.dialogAdapter.context, 1010, 6830, "", "", 0, "");
            Bundle bundle = new Bundle();
            bundle.putString("coupon_serial_num", this.coupon.activitySerialNum);
            UrlDispatcher.getInstance().resolveAction(this.dialogAdapter.context, "selfcouponget://").startForResult(11, bundle);
        }
        else if(!TextUtils.isEmpty(this.coupon.remark_href)) {
            AppLogger.logEvent(this.dialogAdapter.context, 1010, 6831, "", "", 0, "");
            UrlDispatcher.getInstance().resolveAction(view.getContext(), this.coupon.remark_href).start();
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
