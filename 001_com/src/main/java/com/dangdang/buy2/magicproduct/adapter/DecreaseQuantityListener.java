/*
 * Lowers the purchase quantity by one per click, never below the product's minimum buy number, and
 * recolours the minus button to match. The current count is read from the adapter, and the result
 * is written only into the quantity EditText. The listener never assigns adapter.currentCount
 * itself.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DecreaseQuantityListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final MagicRelevanceDialogAdapter adapter;
    final TextView warningView;
    final TextView minusView;
    final EditText quantityInput;

    DecreaseQuantityListener(MagicRelevanceDialogAdapter adapter, TextView warningView, TextView minusView, EditText quantityInput) {
        this.adapter = adapter;
        this.warningView = warningView;
        this.minusView = minusView;
        this.quantityInput = quantityInput;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 15132, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Despite its name, this holds the current count, which may be decremented below.
        int minimumQuantity = adapter.currentCount;
        // At the minimum, and only when that minimum is above one, the warning text is greyed and
        // a toast states the minimum. The count then stays where it is.
        if (adapter.currentCount == adapter.product.mMin_buy_num && adapter.product.mMin_buy_num > 1) {
            warningView.setTextColor(Color.parseColor("#969696"));
            ToastManager.getInstance(adapter.context).showText(adapter.context.getString(R.string.dd_pd_min_num, String.valueOf(adapter.product.mMin_buy_num)));
        }
        // Example: with a minimum of 2, a count of 5 becomes 4, while a count of 2 stays 2.
        int newQuantity = minimumQuantity > adapter.product.mMin_buy_num ? --minimumQuantity : minimumQuantity;
        // Reaching the minimum gives minus the lighter grey; any other value gets the darker grey.
        if (newQuantity == adapter.product.mMin_buy_num) {
            minusView.setTextColor(Color.parseColor("#d4d4d4"));
        } else {
            minusView.setTextColor(Color.parseColor("#969696"));
        }
        quantityInput.setText(String.valueOf(newQuantity));
        NBSActionInstrumentation.onClickEventExit();
    }
}
