/*
 * Request callback that applies a CallResult to a WarnGoodsView. It enables the view unless the
 * status code is 5. On code 1 it opens WarnGoodsActivity with the view's order id and phone; on
 * any other code it shows the result's title and message while warnings stay enabled.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;

import com.dangdang.buy2.activities.WarnGoodsActivity;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CallResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WarnGoodsResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CallResult result;
    final WarnGoodsView warnGoodsView;

    WarnGoodsResultCallback(WarnGoodsView warnGoodsView, CallResult callResult) {
        this.warnGoodsView = warnGoodsView;
        this.result = callResult;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26146, new Class[0], Void.TYPE).isSupported) {
            WarnGoodsView warnGoodsView = this.warnGoodsView;
            // Status 5 is the only code that disables the view; the flag is kept on the view for
            // the branch below.
            warnGoodsView.warnEnabled = 5 != this.result.statusCode;
            this.warnGoodsView.setEnabled(this.warnGoodsView.warnEnabled);
            if (this.result.statusCode == 1) {
                Intent intent = new Intent(this.warnGoodsView.context, WarnGoodsActivity.class);
                intent.putExtra("orderId", this.warnGoodsView.orderId);
                intent.putExtra("phone", this.warnGoodsView.phone);
                this.warnGoodsView.context.startActivity(intent);
            } else if (this.warnGoodsView.warnEnabled) {
                this.warnGoodsView.showWarnResult(this.result.statusCode, this.result.title, this.result.message);
            }
        }
    }
}
