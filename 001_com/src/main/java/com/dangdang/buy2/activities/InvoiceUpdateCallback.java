/*
 * Closes the invoice edit screen with RESULT_OK once its invoice request reports success, hiding
 * the keyboard first; on failure this callback does nothing and the screen stays open.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

final class InvoiceUpdateCallback implements ApiRequest.Callback {

    final UpdateInvoiceActivity activity;

    InvoiceUpdateCallback(final UpdateInvoiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        if (activity.invoiceRequest.isSuccess()) {
            activity.hideKeyboard();
            activity.setResult(android.app.Activity.RESULT_OK);
            activity.finish();
        }
    }

}
