/*
 * Handles the result of the first-order check. An eligible user gets the first-pro tag set to 0,
 * the current time from the request saved, and a confirmation dialog. Otherwise the tag is set to
 * 1 and a toast says the user does not qualify. The dialog buttons get listeners that hold this
 * callback, so they can reach its activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.FirstOrderRequest;
import com.dangdang.utils.FirstProPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 新人奖励回调
 */
public final class NewUserRewardCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewUserActivity activity;
    final FirstOrderRequest condition;

    NewUserRewardCallback(final NewUserActivity activity, final FirstOrderRequest condition) {
        this.activity = activity;
        this.condition = condition;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (condition.isFirstOrder()) {
            FirstProPreferences.setFirstProTag(0);
            // The time is read from the request object, not from the device clock.
            long time = condition.getCurTime();
            // 保存 first_pro_time
            if (!PatchProxy.proxy(new Object[]{ new Long(time) }, null, FirstProPreferences.changeQuickRedirect, true, 38869, new Class[]{ Long.TYPE }, Void.TYPE).isSupported) {
                // commit() writes synchronously, so the value is stored before the dialog is
                // shown.
                FirstProPreferences.getPreferences().edit().putLong("first_pro_time", time).commit();
            }
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity);
            builder.setTitle("新人红包领取成功");
            builder.setMessage("首单结算时自动使用");
            builder.setBold(true);
            builder.setTextSize(20.0F);
            builder.setTextColor(activity.getResources().getColor(R.color.new_red));
            // The positive button dismisses the dialog and finishes the activity. The negative
            // button only dismisses the dialog.
            builder.setPositiveButton( "去逛逛", new RewardConfirmClickListener(this));
            builder.setNegativeButton("取消", new RewardCancelClickListener(this));
            builder.show();
        } else {
            FirstProPreferences.setFirstProTag(1);
            ToastManager.makeText(activity).show("抱歉，您不满足新用户条件");
        }
    }
}
