/*
 * Handles the reply to a lottery join request made from the detail page. A non-empty result counts
 * as success: the activity's draw button gets a pending label on the disabled background, the join
 * dialog fragment opens with the detail's app URL, and the click is logged. Otherwise the reply's
 * content is shown as a quick toast.
 */
package com.dangdang.buy2.lottery;

import com.dangdang.buy2.R;
import com.dangdang.buy2.lottery.fragment.LotteryJoinFragment;
import com.dangdang.buy2.lottery.request.LotteryJoinRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LotteryDetailJoinCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryDetailActivity activity;
    final LotteryJoinRequest response;

    LotteryDetailJoinCallback(LotteryDetailActivity activity, LotteryJoinRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14849, new Class[0], Void.TYPE).isSupported) {
            if (!CommonUtils.isEmptyString(response.result)) {
                activity.drawButton.setText("待开奖");
                activity.drawButton.setBackgroundResource(R.drawable.lottery_big_btn_disable_bg);
                // This reads activity.detail, so a join reply must only arrive after the detail
                // load has filled that field.
                LotteryJoinFragment.newInstance(activity.detail.appUrl)
                        .show(activity.getSupportFragmentManager(), "join");
                DebugLog.logEvent(activity.mContext, activity.getPageID(), 6403, "floor=弹框跳转");
            } else {
                ToastManager.showQuick(response.content);
            }
        }
    }

}
