/*
 * Applies ActivityWelfareExchange's results. -100004 from WelfareExchangeIngotsCallback updates
 * the ingot balance, and 100001 from either coupon callback refills the gift list.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

final class WelfareExchangeHandler extends Handler {
    final ActivityWelfareExchange activity;

    WelfareExchangeHandler(ActivityWelfareExchange activityWelfareExchange) {
        this.activity = activityWelfareExchange;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case -100004:
                // The balance goes into the static amount, which all instances share, before it is
                // shown. pendingAmount reaches the adapter only when it is non-empty, and the
                // activity then marks its result as OK.
                ActivityWelfareExchange.amount = this.activity.welfareTask.getSignStatus().getUserIngotCount();
                this.activity.showAmount(ActivityWelfareExchange.amount);
                if (!TextUtils.isEmpty(this.activity.pendingAmount)) {
                    this.activity.giftAdapter.setPendingAmount(this.activity.pendingAmount);
                }
                this.activity.setResultOk();
                return;
            case 100001:
                // fromDangpin decides which task's coupons are shown, whichever callback posted
                // 100001.
                if (this.activity.fromDangpin) {
                    this.activity.giftAdapter.setItems(this.activity.fromDangpinTask.getCoupons());
                } else {
                    this.activity.giftAdapter.setItems(this.activity.exchangeTask.getCouponInfos());
                }
                this.activity.giftAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
