/*
 * Reply handler for the returnable quantity request. On a passing response it takes the overall
 * quantity and item id as defaults and lets a per-product entry whose productId equals the
 * activity's productId override both. It then calls loadReverseApplyData. On failure it shows the
 * error layout with an empty-data text picked by return or exchange mode.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.RXReverseQuantity;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.ReverseQuantityRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReverseQuantityCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;
    final ReverseQuantityRequest response;

    ReverseQuantityCallback(RXProductSaleSupportActivity activity, ReverseQuantityRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            // Example: an overall quantity of 3 with a matching entry of 1 leaves
            // maxReturnQuantity at 1 and originalItemId at that entry's itemId.
            this.activity.maxReturnQuantity = this.response.getCanReverseQuantity();
            this.activity.originalItemId = this.response.getItemId();
            // getQuantities must give a list here, since size is read on it right away.
            this.activity.reverseQuantityList = this.response.getQuantities();
            if (this.activity.reverseQuantityList.size() > 0) {
                // The loop does not stop at a match, so the last matching entry wins; with no
                // match the top-level values stay.
                for (int i = 0; i < this.activity.reverseQuantityList.size(); i++) {
                    if (this.activity.reverseQuantityList.get(i).productId.equals(this.activity.productId)) {
                        this.activity.maxReturnQuantity = this.activity.reverseQuantityList.get(i).canReverseQuantity;
                        this.activity.originalItemId = this.activity.reverseQuantityList.get(i).itemId;
                    }
                }
            }
            // The returnable data is asked for only after a passing response.
            RXProductSaleSupportActivity.loadReverseApplyData(this.activity);
            return;
        }
        this.activity.errorLayout.setVisibility(View.VISIBLE);
        // Only the text differs between modes; the error layout is shown either way.
        if (this.activity.isReturnMode) {
            this.activity.errorText.setText(this.activity.getResources().getString(R.string.return_data_empty));
        } else {
            this.activity.errorText.setText(this.activity.getResources().getString(R.string.exchange_data_empty));
        }
    }
}
