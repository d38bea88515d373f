package com.dangdang.buy2.presenter;

import android.content.Context;

import com.dangdang.buy2.callback.BangCallbacks;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ActivateCouponRequest;

/**
 * Activates a card or coupon code for the activation screen: sends the code with its password (or
 * phone) and tells the screen when the server took it.
 */
public class ActivationPresenterImpl {
    private final BangCallbacks.ActionListener listener;

    public ActivationPresenterImpl(BangCallbacks.ActionListener listener) {
        this.listener = listener;
    }

    /** mode goes out as the request's source; the server's message is shown on failure. */
    public void activateCard(final Context context, String cardNo, String password, String mode) {
        final ActivateCouponRequest request = new ActivateCouponRequest(context, cardNo, password, mode);
        request.setShowToast(false);
        request.asyncJsonRequest(() -> {
            if (request.checkResponse()) {
                ToastManager.makeText(context, "激活成功", 2000, 17).show();
                listener.onAction();
            } else {
                ToastManager.makeText(context, request.getErrorMsg(), 2000, 17).show();
            }
        });
    }
}
