/*
 * Dialog button handler whose onClick does nothing; it keeps the web view client but does not read
 * it.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class OrderWebCancelListener implements DialogInterface.OnClickListener {

    final OrderWebViewClient webClient;

    OrderWebCancelListener(OrderWebViewClient client) {
        super();
        this.webClient = client;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 不作处理
    }
}
