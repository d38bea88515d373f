/*
 * Declares the roles in the payment flow. A launcher starts a channel by launcher type and
 * forwards events to it. A status service reports and cancels the active channel. A payment method
 * is a channel that can start a payment for an order and receive user-info changes through
 * onUserInfoChanged.
 */
package com.dangdang.buy2.paycenter.event;

import android.content.Context;

import com.dangdang.buy2.checkout.input.listener.UserInfoListener;
import com.dangdang.buy2.paycenter.model.PayRequest;
import com.dangdang.utils.ResultCallback2;

public interface PaymentServices {
    interface PaymentLauncher {
        void start(Context context, int payType, PayRequest order, ResultCallback2<PayResult> callback);

        void notifyEvent(int payType, Object extra);
    }

    interface PaymentStatusService {
        int getStatus();

        void cancel();
    }

    interface PaymentMethod extends UserInfoListener<Object> {
        int getType();

        void start(Context context, PayRequest order, ResultCallback2<PayResult> callback);
    }
}
