/*
 * Handler for ActivityConfirmChargeInfo that reacts to two codes posted by MobilePriceCallback and
 * OrderCallback after their requests succeed. -1000011 binds the price from mobilePriceTask to the
 * confirm view. -1000012 reads the recharge order and, if one was made, routes by price: a
 * positive price opens the pay center with a FinishCallback registered under the activity's class
 * name, anything else opens the order list and finishes the activity.
 */
package com.dangdang.buy2.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.buy2.activities.MyOrderActivity;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.PayCenterInfo;
import com.dangdang.model.RechargeOrder;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.im.ui.util.UrlRouter;

final class ChargeInfoHandler extends Handler {
    final ActivityConfirmChargeInfo activity;

    ChargeInfoHandler(ActivityConfirmChargeInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == -1000011) {
            this.activity.affirmChargeInfoView
                    .bindPayState(this.activity.mobilePriceTask.getPriceInfo());
        } else if (message.what == -1000012) {
            RechargeOrder rechargeOrder = this.activity.orderTask
                    .getRechargeOrder();
            // Nothing happens when no order was made or the price string is empty.
            if (rechargeOrder.isMakeOrder()) {
                String str = rechargeOrder.getOrderPrice();
                if (!TextUtils.isEmpty(str)) {
                    // a positive price goes to the pay center, otherwise straight to the orders
                    if (Float.valueOf(str).floatValue() > 0.0F) {
                        Intent payIntent = new Intent(this.activity,
                                DDPayCenterActivity.class);
                        PayCenterInfo payCenterInfo = null;
                        if (rechargeOrder != null) {
                            payCenterInfo = new PayCenterInfo();
                            // The order map holds a single entry from order id to its price
                            // string, and the shop id is set to "0".
                            payCenterInfo.getOrderMap().put(
                                    rechargeOrder.getOrderId(),
                                    rechargeOrder.getOrderPrice());
                            payCenterInfo.setShopId("0");
                        }
                        payIntent.putExtra("pay_center_flag",
                                payCenterInfo);
                        // The class name is used both as this extra and as the DDApplication key
                        // for FinishCallback, which is registered before startPayCenter runs.
                        payIntent.putExtra("pay_center_finish_flag",
                                ActivityConfirmChargeInfo.class.getName());
                        payIntent.putExtra("pay_center_type", 1);
                        ((DDApplication) this.activity.getApplication())
                                .putRequest(ActivityConfirmChargeInfo.class
                                        .getName(), new FinishCallback(
                                        this.activity));
                        PayUrlBuilder.startPayCenter(this.activity,
                                payIntent);
                    } else {
                        Bundle bundle = new Bundle();
                        // FROM_WHERE tags the order list with this activity's simple class name.
                        bundle.putString("FROM_WHERE",
                                ActivityConfirmChargeInfo.class.getSimpleName());
                        Intent orderIntent = new Intent(this.activity,
                                MyOrderActivity.class);
                        orderIntent.putExtras(bundle);
                        UrlRouter.startIntentSafely(this.activity, orderIntent);
                        // In this branch the confirm activity finishes right after starting the
                        // order list; in the pay branch it finishes later through FinishCallback.
                        this.activity.finish();
                    }
                }
            }
        }
    }
}
