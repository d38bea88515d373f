/*
 * Handles the retry click on the checkout page. It calls the presenter's reloadCheckout with the
 * HashMap of request parameters stored in the fragment arguments under
 * request_params_REQUEST_PARAMS_KEY.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class CheckoutRetryClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect patchRedirect;

    final CheckoutFragment fragment;

    CheckoutRetryClickListener(CheckoutFragment checkoutPresenter){
        this.fragment = checkoutPresenter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10451, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Nothing is guarded here: the presenter and the arguments must exist, and the stored
        // value must be a HashMap or null, or the cast or the call throws. Unlike the refresh
        // button, this reloads whatever the error code.
        fragment.presenter.reloadCheckout((HashMap) fragment.getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
