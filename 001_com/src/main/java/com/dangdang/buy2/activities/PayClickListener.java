/*
 * Starts payment for the wait-payment screen's selected orders. It packs activity.requestParams
 * into the pay-center intent, logs the click, and adds e-book extras when hasType98Order holds for
 * the activity.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.buy2.paycenter.PayUrlBuilder;

/* package */final class PayClickListener implements View.OnClickListener {

    final WaitPaymentActivity activity;

    /* package */PayClickListener(final WaitPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View v) {
        final Intent intent = new Intent(activity, DDPayCenterActivity.class);
        // requestParams is the map from parent order id to amount that PaymentSummaryTask built
        // most recently.
        intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrders(activity.requestParams));

        AppLogger.logEventText(activity, 1101, 4405, "", 0, "");

        boolean hasEbook = WaitPaymentActivity.hasType98Order(activity);
        if (hasEbook) {
            AppLogger.info("DangDang", "has ebook");
            intent.putExtra("ProductId", activity.selectedProductId);
            intent.putExtra("EBookType", 2);
        } else {
            AppLogger.info("DangDang", "do not have ebook");
        }
        // is_ebook_extra is set on both branches, so the pay center always finds it, while
        // ProductId and EBookType 2 are present only when the check passed.
        intent.putExtra("is_ebook_extra", hasEbook);
        PayUrlBuilder.startPayCenter(activity, intent);
    }
}
