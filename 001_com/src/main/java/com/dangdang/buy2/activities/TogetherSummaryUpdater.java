/*
 * Totals the chosen products in activity.items with sumPrices, starting each total from "0.00". It
 * then writes the count, the list-price total and the shop-price total into the three summary
 * views, with the count and shop price passed through the activity's highlight helpers.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.ModelStoreSearch.ModelStoreSearchItem;

/** Shows how many products are chosen and what they cost together, at list and at the shop's price. */
public final class TogetherSummaryUpdater implements Runnable {
    final ActivityProductTogether activity;

    TogetherSummaryUpdater(ActivityProductTogether activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String original = "0.00";
        String price = "0.00";
        // Items with an empty oPrice are left out of the list-price total, but every item's pPrice
        // is added to the shop-price total. With no items, both totals stay "0.00".
        for (ModelStoreSearchItem item : activity.items) {
            if (!TextUtils.isEmpty(item.oPrice)) {
                original = ActivityProductTogether.sumPrices(original, item.oPrice);
            }
            price = ActivityProductTogether.sumPrices(price, item.pPrice);
        }
        // The count is items.size(), so three chosen products fill the count string with 3.
        activity.countView.setText(activity.highlightCount(
                activity.getString(R.string.product_together_count, activity.items.size())));
        activity.originalPriceView.setText(activity.getString(R.string.product_together_oprice, original));
        activity.ddPriceView.setText(activity.highlightDdPrice(activity.getString(R.string.product_together_ddprice, price)));
    }
}
