package com.dangdang.buy2.paycenter.manager;

import android.content.Context;

import com.dangdang.buy2.paycenter.bean.sdk.PaySdkParams;
import com.dangdang.utils.ResultCallback2;

/**
 * Starts the pay SDK's cashier for a signed order. The SDK is a payment service this build does
 * not hold (it is not rebuilt): no cashier opens, and every order it is given answers unpaid, with
 * state -1 and no result, as when the cashier is left without paying. The caller then sends the
 * user to the unpaid orders.
 */
public class PaySdkManager {
    private static volatile PaySdkManager instance;

    public static PaySdkManager getInstance() {
        if (instance == null) {
            instance = new PaySdkManager();
        }
        return instance;
    }

    public final void pay(Context context, PaySdkParams params, ResultCallback2 callback) {
        if (callback != null) {
            callback.callback(null, -1);
        }
    }
}
