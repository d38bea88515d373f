/*
 * Reply handler for the create-reverse-apply request. On a passing response it sets an OK result
 * carrying rxPosition, the first order item's product id, a status text and isAllRXSuccess set to
 * false. It then opens RXSaleAfterSelectDetailsActivity for the new reverseApplyId and finishes; a
 * failed response does nothing.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.CreateReverseApplyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReverseSubmitCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;
    final CreateReverseApplyRequest response;

    ReverseSubmitCallback(RXProductSaleSupportActivity activity, CreateReverseApplyRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            Intent intent = new Intent(this.activity.mContext, RXSaleAfterSelectDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("reverseApplyId", this.response.getReverseApplyId());
            intent.putExtras(bundle);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("rxPosition", this.activity.rxPosition);
            // returnData must hold at least one order item, because index 0 is read.
            resultIntent.putExtra("rxVerticalProductID", this.activity.returnData.orderItems.get(0).productId);
            resultIntent.putExtra("rxVerticalProductStatus", "售后进度");
            resultIntent.putExtra("isAllRXSuccess", false);
            // setResult comes before finish, so the caller that started this activity for a result
            // receives it.
            this.activity.setResult(Activity.RESULT_OK, resultIntent);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
