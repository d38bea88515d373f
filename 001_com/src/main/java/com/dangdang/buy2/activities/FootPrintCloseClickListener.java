package com.dangdang.buy2.activities;

import android.view.View;

/**
 * Closes the footprint popup of the product list, from its close button or the dimmed area
 * around it.
 */
public final class FootPrintCloseClickListener implements View.OnClickListener {
    final NewProductListActivity activity;

    FootPrintCloseClickListener(NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dismissPopupWindow();
    }
}
