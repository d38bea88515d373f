/*
 * Recomputes the payment bar from selectedOrders. It shows the bar, sets the button label by
 * count, and shows the count and the summed payable amount. It also stores a map from parent id to
 * amount in activity.requestParams for the pay click.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.OrderType;

import java.util.HashMap;
import java.util.Map;

/* package */final class PaymentSummaryTask implements Runnable {
    final WaitPaymentActivity activity;

    /* package */PaymentSummaryTask(final WaitPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        activity.mergeLayout.setVisibility(View.VISIBLE);
        final int selectedCount = activity.selectedOrders.size();
        // Only more than one selected order gives the merge label; zero or one gives the pay-now
        // label.
        if (selectedCount > 1) {
            activity.mergePaymentButton.setText(activity.getString(R.string.merge_payment));
        } else {
            activity.mergePaymentButton.setText(activity.getString(R.string.pay_immediately));
        }

        activity.isSelectText.setText(activity.highlightSelectedCount(activity.getString(R.string.is_select_order,
            selectedCount)));
        // 更新余额合计
        String balanceTotal = "0.00";
        final HashMap<String, String> requestParams = new HashMap<String, String>();
        // The total starts at "0.00" and adds each payable amount through addAmounts. Orders that
        // share a parent id keep only the last amount in the map, while the total still counts all
        // of them.
        for (OrderType order : activity.selectedOrders) {
            balanceTotal = WaitPaymentActivity.addAmounts(balanceTotal, order.getTotal_payable());
            requestParams.put(order.getParent_id(), order.getTotal_payable());
        }

        activity.requestParams = requestParams;

        String text = activity.getString(R.string.balance_total, balanceTotal);
        activity.totalBalanceText.setText(activity.highlightBalance(text));
    }
}
