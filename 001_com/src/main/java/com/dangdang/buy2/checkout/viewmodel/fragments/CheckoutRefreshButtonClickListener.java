/*
 * Handles the refresh button in the checkout error state. A tap acts only when
 * CheckoutFragment.isKeyBlocked returns true and the button still reads "刷新". It then requests the
 * checkout again in a way chosen by the fragment's errorCode, and starts the refresh countdown.
 * The request parameters are read back from the fragment arguments under
 * request_params_REQUEST_PARAMS_KEY.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class CheckoutRefreshButtonClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect patchRedirect;

    final CheckoutFragment fragment;
    /**
     * The same button whose text gates the click and whose look is changed after an error 480
     * reload.
     */
    final TextView refreshButton;

    CheckoutRefreshButtonClickListener(CheckoutFragment checkoutPresenter, TextView refreshButton){
        this.fragment = checkoutPresenter;
        this.refreshButton = refreshButton;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10459, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // A tap does nothing once the button shows any text other than "刷新".
        if(CheckoutFragment.isKeyBlocked(fragment) && "刷新".equals(refreshButton.getText().toString())){
            // 504 calls reloadCheckout, and 480 calls loadCheckout with false and restyles the
            // button. Any other code sends no request but still starts the countdown below.
            if (fragment.errorCode == 504) {
                fragment.presenter.reloadCheckout((HashMap) fragment.getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"));
            } else if (fragment.errorCode == 480) {
                fragment.presenter.loadCheckout((HashMap) fragment.getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"), false);

                // After a 480 reload the button gets the checkout_limit_disable_shape background
                // and #FF463C text.
                refreshButton.setBackgroundResource(R.drawable.checkout_limit_disable_shape);
                refreshButton.setTextColor(Color.parseColor( "#FF463C"));
            }
            // Runs for every error code that passes the gate above, not only 504 and 480.
            fragment.startRefreshCountdown();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
