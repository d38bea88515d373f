/*
 * Dialog button handler that calls loadProducts with true, whereas the scroll listener's paging
 * load passes false.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.content.DialogInterface;

final class DialogRetryListener implements DialogInterface.OnClickListener {
    final ActivityProductOfLiQuan activity;

    DialogRetryListener(ActivityProductOfLiQuan activityProductOfLiQuan) {
        this.activity = activityProductOfLiQuan;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.loadProducts(true);
    }
}
