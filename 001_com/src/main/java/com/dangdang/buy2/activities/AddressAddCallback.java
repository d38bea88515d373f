package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;

import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.ApiRequest;

/**
 * The new address is saved: the page closes with RESULT_OK and the new address's id (a refused save shows the
 * server's reason and stays).
 */
public final class AddressAddCallback implements ApiRequest.Callback {
    final DeliveryAppendActivity activity;
    final AddressSaveRequest request;

    AddressAddCallback(DeliveryAppendActivity activity, AddressSaveRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onFinished() {
        if (request.checkResponse()) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("address_id", request.addressId));
            activity.finish();
        }
    }
}
