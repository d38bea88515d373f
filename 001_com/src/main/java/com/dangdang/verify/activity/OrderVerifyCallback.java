/*
 * Handles the OrderVerifyRequest response in security mode. It either copies the returned orders
 * into the activity's shared list or disables the screen.
 */
package com.dangdang.verify.activity;

import com.dangdang.request.ApiRequest2;
import com.dangdang.verify.net.OrderVerifyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderVerifyCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final OrderVerifyActivity activity;
    final OrderVerifyRequest request;

    OrderVerifyCallback(OrderVerifyActivity activity, OrderVerifyRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, OrderVerifyCallback.patchRedirect, false, 39325,
                new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // A passing response replaces the grid with the server's orders. A positive remainTime
        // then disables all of them and shows the 48-hour message.
        if (request.checkResponse()) {
            activity.orders.clear();
            activity.orders.addAll(request.orders);
            activity.adapter.notifyDataSetChanged();
            if(request.remainTime>0){
                activity.setLoadingState(false);
                activity.topText.setText("请48小时后再进行账户验证");
            }
        }else{
            // A failed check shows eight disabled placeholders, so nothing can be submitted.
            activity.setLoadingState(true);
        }

    }
}
