/*
 * Click handler for the refresh button on the checkout error view. While the refresh UI shows and
 * the button reads the refresh label, it reloads checkout with the request parameters saved in the
 * fragment's arguments. The reload form depends on the fragment's errorCode. It then starts the
 * fragment's refresh countdown.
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
public final class RefreshButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragment fragment;
    /**
     * Button whose label gates the click and whose look changes on the 480 path.
     */
    final TextView refreshButton;

    RefreshButtonClickListener(CheckoutFragment fragment, TextView refreshButton) {
        this.fragment = fragment;
        this.refreshButton = refreshButton;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9003, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The label must equal the literal refresh string exactly. Any other text makes the click
        // a no-op.
        if (fragment.isShowRefreshUI && "刷新".equals(refreshButton.getText().toString())) {
            // Both branches cast the stored Serializable to HashMap. Generics are erased, so only
            // the HashMap type is checked.
            if (fragment.errorCode == CheckoutFragment.CHECK_ERROR_CODE_504) {//s刷新
                fragment.presenter.reloadCheckout((HashMap<String, Object>) fragment.getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"));
            } else if (fragment.errorCode == CheckoutFragment.CHECK_ERROR_CODE_480) { //限购
                // For 480 the reload passes false as an extra argument. The button is then
                // restyled with the disabled shape and red text.
                fragment.presenter.reloadCheckout((HashMap<String, Object>) fragment.getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"), false);
                refreshButton.setBackgroundResource(R.drawable.checkout_limit_disable_shape);
                refreshButton.setTextColor(Color.parseColor("#FF463C"));
            }
            // The countdown starts for every errorCode, including one matching neither branch,
            // where no reload was sent.
            fragment.startRefreshCountdown();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
