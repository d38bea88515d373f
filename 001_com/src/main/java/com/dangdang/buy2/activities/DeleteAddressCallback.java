/*
 * Callback of the address delete that DeliveryAppendActivity sends; onFinished reads the request
 * it was built with to decide between closing the page and keeping it open.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.widget.Toast;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeleteAddressRequest;

/** The address is deleted: the page closes with RESULT_OK; a refused delete shows the server's reason. */
public final class DeleteAddressCallback implements ApiRequest.Callback {
    final DeliveryAppendActivity activity;
    final DeleteAddressRequest request;

    DeleteAddressCallback(DeliveryAppendActivity activity, DeleteAddressRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onFinished() {
        if (request.checkResponse()) {
            // The result is set before finish, so the page that opened this one receives
            // RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showTitleToast(request.getErrorMsg(), Toast.LENGTH_SHORT);
        }
    }
}
