/*
 * Completion callback for the tax invoice request on the settings screen. It does nothing once the
 * activity is finishing; otherwise it passes the isShow flag to the activity and, for a valid
 * response, the invoice list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.TaxInvoiceSelectRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDSetUpResponseCallback implements ApiRequest.RequestCallback2 {
    final DDSetUpActivity activity;

    final TaxInvoiceSelectRequest response;

    DDSetUpResponseCallback(final DDSetUpActivity activity, final TaxInvoiceSelectRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The finishing check keeps a late response from updating a screen that is closing.
        if (this.activity.isFinishing()) {
            return;
        }
        // The isShow flag is applied whether or not checkResponse passes, so the visibility
        // follows the server flag even when the invoice data is rejected.
        DDSetUpActivity.access$13300(activity, this.response.isShow());
        if (this.response.checkResponse()) {
            // The invoice list goes to the activity only after checkResponse succeeds.
            DDSetUpActivity.access$11700(activity, this.response.getTaxInvoices());
        }
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
