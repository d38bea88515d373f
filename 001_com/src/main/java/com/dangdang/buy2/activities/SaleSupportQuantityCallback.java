package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ReverseQuantityRequest;

/**
 * Runs when the returnable quantities of the whole order arrive. They are kept for the apply, and
 * the returnable data is asked for next. A failed answer shows the error view.
 */
public final class SaleSupportQuantityCallback implements ApiRequest.RequestCallback2 {
    final RXAllProductSaleSupportActivity activity;
    final ReverseQuantityRequest response;

    SaleSupportQuantityCallback(RXAllProductSaleSupportActivity activity, ReverseQuantityRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (activity.isFinishing()) {
            return;
        }
        if (response.checkResponse()) {
            activity.reverseQuantities = response.getQuantities();
            activity.requestReverseApplyData();
            return;
        }
        activity.loadErrorView.setVisibility(View.VISIBLE);
        activity.errorText.setText(activity.getResources().getString(activity.isReturnMode ? R.string.return_data_empty : R.string.exchange_data_empty));
    }
}
