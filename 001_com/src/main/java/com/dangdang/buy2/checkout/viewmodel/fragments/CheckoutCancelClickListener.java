/*
 * Handles the cancel click on the checkout page. It records the page stay, then lets the presenter
 * handle action 2, or finishes the activity directly when no presenter is attached. NBS enter/exit
 * instrumentation and SensorsData click tracking bracket the handler on both return paths,
 * including when a Robust patch takes over.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CheckoutCancelClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect patchRedirect;

    final CheckoutFragment fragment;

    CheckoutCancelClickListener(CheckoutFragment checkoutPresenter){
        this.fragment = checkoutPresenter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10452, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Stay tracking runs first, before either exit path can close the page.
        fragment.trackPageStay();
        // Without a presenter the user can still leave, through the direct finish below; with no
        // activity either, the click does nothing.
        if (fragment.presenter != null) {
            fragment.presenter.handleAction(2);
        } else if(fragment.getActivity() != null){
            fragment.getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
