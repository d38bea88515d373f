package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

/**
 * The stocking loading page's handler: once the product was fetched, it opens the product list and closes the page.
 */
final class FirenzeAddLoadingHandler extends Handler {
    static final int OPEN_PRODUCT_LIST = 1;

    final FirenzeAddLoadingActivity activity;

    FirenzeAddLoadingHandler(FirenzeAddLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == OPEN_PRODUCT_LIST && !activity.isFinishing()) {
            FirenzeAddLoadingActivity.openProductList(activity);
        }
    }
}
