/*
 * Click handler for the refresh button on the checkout error view. When the fragment's activity is
 * active and the button still reads 刷新, it asks the fragment's presenter to load checkout again.
 * The request parameters come from the fragment arguments, and the fragment's errorCode picks
 * which presenter call is used. It then starts the fragment's refresh countdown.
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

import java.util.HashMap;

@NBSInstrumented
public final class RefreshClickListener implements View.OnClickListener {
    final CheckoutFragmentB fragment;
    final TextView refreshButton;

    RefreshClickListener(CheckoutFragmentB fragment, TextView refreshButton) {
        this.fragment = fragment;
        this.refreshButton = refreshButton;
    }
    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9062, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The label check means a click does nothing while the button shows any other text.
            if (CheckoutFragmentB.isActivityActive(fragment) && ("刷新".equals(refreshButton.getText().toString()))) {
                if (fragment.errorCode == 504) {
                    fragment.presenter.reloadCheckout((HashMap) fragment.getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"));
                } else if (fragment.errorCode == 480) {
                    // For 480 the button is also restyled with the disabled background and a red
                    // text color right after the load is requested.
                    fragment.presenter.loadCheckout((HashMap) fragment.getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"), false);
                    refreshButton.setBackgroundResource(R.drawable.checkout_limit_disable_shape);
                    refreshButton.setTextColor(Color.parseColor("#FF463C"));
                }
                // Runs for every error code inside this branch. Codes other than 504 and 480 load
                // nothing but still start the countdown.
                fragment.startRefreshCountdown();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
