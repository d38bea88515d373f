/*
 * Handles the AccountCheckRequest reply for OrderVerifyActivity. A passing check either locks the
 * screen or posts a successful VerifyEvent on the default EventBus and closes the screen. A failed
 * check locks the screen only when the server reported a positive remaining wait time.
 */
package com.dangdang.verify.activity;

import com.dangdang.request.ApiRequest2;
import com.dangdang.verify.event.VerifyEvent;
import com.dangdang.verify.net.AccountCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class OrderVerifySubmitCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final OrderVerifyClickListener clickListener;
    final AccountCheckRequest request;

    OrderVerifySubmitCallback(OrderVerifyClickListener clickListener, AccountCheckRequest request) {
        this.clickListener = clickListener;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, OrderVerifySubmitCallback.patchRedirect, false,
                39327, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (request.checkResponse()) {
            // Error code 11003 on an otherwise passing response gets the same locked display as a
            // positive remainTime.
            if (request.getErrorCode() == 11003) {
                clickListener.activity.setLoadingState(false);
                clickListener.activity.topText.setText("请48小时后再进行账户验证");
            } else {
                // Any other passing response posts a VerifyEvent with success set, then
                // closes the screen.
                VerifyEvent event = new VerifyEvent();

                event.success = true;
                // The event carries the user info JSON from the reply and the product id that was
                // submitted, for any subscriber registered on the default bus.
                event.info = request.userInfoJson;
                event.pId = request.productId;
                EventBus.getDefault().post(event);
                clickListener.activity.finish();
            }
        }else if (request.remainTime > 0) {
            clickListener.activity.setLoadingState(false);
            clickListener.activity.topText.setText("请48小时后再进行账户验证");
        }
    }
}
