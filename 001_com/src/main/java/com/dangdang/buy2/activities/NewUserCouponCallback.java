/*
 * Acts on the first-order eligibility reply for a new user. An eligible user gets preference tag
 * 0, has the request's current time stored under first_pro_time, and sees a success dialog whose
 * two buttons are handled by ConfirmDialogListener and CancelDialogListener. An ineligible user
 * gets tag 1 and a toast.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.FirstOrderRequest;
import com.dangdang.utils.FirstProPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * NewUserCoupon回调：处理优惠券请求结果
 */
public final class NewUserCouponCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final NewUserActivity activity;
    final FirstOrderRequest coupon;

    NewUserCouponCallback(NewUserActivity activity, FirstOrderRequest coupon) {
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.coupon.isFirstOrder()) {
            FirstProPreferences.setFirstProTag(0);
            long curTime = this.coupon.getCurTime();
            // 记录新人红包领取时间
            if (!PatchProxy.proxy(new Object[]{new Long(curTime)}, null, FirstProPreferences.changeQuickRedirect, true, 33505,
                    new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                // commit writes synchronously on the calling thread and returns whether it
                // succeeded; that result is ignored here.
                FirstProPreferences.getPreferences().edit().putLong("first_pro_time", curTime).commit();
            }
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity);
            builder.setHeaderText("新人红包领取成功");
            builder.setTitle("首单结算时自动使用");
            builder.setCanceledOnTouchOutside(true);
            builder.setHeaderTextSize(20.0f);
            builder.setHeaderTextColor(activity.getResources().getColor(R.color.new_red));
            builder.setPositiveButton("去逛逛", new ConfirmDialogListener(this));
            builder.setNegativeButton("取消", new CancelDialogListener(this));
            builder.show2();
            // Returning here stops the ineligible branch below from overwriting tag 0 with 1.
            return;
        }
        // Tag 1 records that the user does not meet the new-user conditions, matching the toast
        // shown next.
        FirstProPreferences.setFirstProTag(1);
        ToastManager.getInstance(activity).showText("抱歉，您不满足新用户条件");
    }
}
