/*
 * Handles the submit click on the checkout page. It calls the presenter's submitOrder only when
 * the fragment's checkoutButton shows non-empty text, with NBS and SensorsData click tracking
 * around the handler on both return paths.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.annotation.SuppressLint;
import android.view.View;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CheckoutSubmitClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect patchRedirect;

    final CheckoutFragment fragment;

    CheckoutSubmitClickListener(CheckoutFragment checkoutPresenter){
        this.fragment = checkoutPresenter;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10453, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The button's text is the gate: while it is empty a tap sends nothing, so whatever fills
        // the text also enables submitting.
        if(!StringUtils.isEmpty(fragment.checkoutButton.getText().toString())) {
            // The presenter is not null-checked here, so a tap with text showing needs the
            // fragment to have one.
            fragment.presenter.submitOrder();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
