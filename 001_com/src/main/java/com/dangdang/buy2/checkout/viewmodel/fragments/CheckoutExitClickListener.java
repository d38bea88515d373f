/*
 * Handles the exit click on the checkout page. It finishes the hosting activity when
 * CheckoutFragment.isKeyBlocked returns true for the fragment; otherwise it only runs the NBS and
 * SensorsData click instrumentation.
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
public final class CheckoutExitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragment fragment;

    CheckoutExitClickListener(CheckoutFragment checkoutPresenter){
        this.fragment = checkoutPresenter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10447, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // getActivity is used without a null check, so this path needs the fragment to still be
        // attached.
        if(CheckoutFragment.isKeyBlocked(fragment)){
            fragment.getActivity().finish();
        }
        // Instrumentation exit and SensorsData tracking run whether or not the activity was
        // finished, just as on the patched path above.
        NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
}
}
