/*
 * Handles the delivery-check response for a WarnGoodsView: actionResult decides whether the view
 * stays enabled, and then either WarnGoodsActivity opens or the warning dialog is shown.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;

import com.dangdang.buy2.activities.WarnGoodsActivity;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.DeliveryCheckRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WarnGoodsCallback implements RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsView warnGoodsView;
    final DeliveryCheckRequest2 response;

    /**
     * The request object serves as the response, and its fields are read once the call completes.
     */
    WarnGoodsCallback(WarnGoodsView warnGoodsView, DeliveryCheckRequest2 response) {
        this.warnGoodsView = warnGoodsView;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22174, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cases: actionResult 5 disables the view and shows nothing; 1 keeps it enabled and opens
        // the activity; any other value keeps it enabled and shows the dialog with tips and
        // contact number.
        warnGoodsView.autoShow = 5 != response.actionResult;
        warnGoodsView.setEnabled(warnGoodsView.autoShow);
        if (response.actionResult == 1) {
            Intent localIntent3 = new Intent(this.warnGoodsView.context, WarnGoodsActivity.class);
            localIntent3.putExtra("orderId", this.warnGoodsView.goodsId);
            localIntent3.putExtra("phone", this.warnGoodsView.message);
            this.warnGoodsView.context.startActivity(localIntent3);
            return;
        }
        if (warnGoodsView.autoShow) {
            warnGoodsView.showWarnDialog(response.actionResult, response.tips, response.contactNumber);
        }
    }
}
