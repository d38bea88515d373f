/*
 * Raises the purchase quantity by one per click, never above the product's maximum buy number. It
 * recolours the plus and minus buttons, then writes the new value into the quantity EditText. The
 * current count comes from the adapter, and adapter.currentCount is not assigned here.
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
public final class IncreaseQuantityListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final MagicRelevanceDialogAdapter adapter;
    final TextView plusView;
    final TextView minusView;
    final EditText quantityInput;

    IncreaseQuantityListener(MagicRelevanceDialogAdapter adapter, TextView plusView, TextView minusView, EditText quantityInput) {
        this.adapter = adapter;
        this.plusView = plusView;
        this.minusView = minusView;
        this.quantityInput = quantityInput;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 15133, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int minimumQuantity = adapter.currentCount;
        // A click while already at the maximum shows a toast naming the limit, and the count is
        // left unchanged.
        if (adapter.currentCount == adapter.product.mMax_buy_num) {
            plusView.setTextColor(Color.parseColor("#d4d4d4"));
            ToastManager.getInstance(adapter.context).showText(adapter.context.getString(R.string.dd_pd_max_num, String.valueOf(adapter.product.mMax_buy_num)));
        }
        // Example: with a maximum of 10, a count of 9 becomes 10 and greys plus, while a count of
        // 10 stays 10.
        int maximumQuantity = minimumQuantity < adapter.product.mMax_buy_num ? ++minimumQuantity : minimumQuantity;
        // Plus gets the lighter grey exactly when the new value equals the maximum.
        if (maximumQuantity == adapter.product.mMax_buy_num) {
            plusView.setTextColor(Color.parseColor("#d4d4d4"));
        } else {
            plusView.setTextColor(Color.parseColor("#969696"));
        }
        // After any press of plus, minus is set to the darker grey, even when the count did not
        // move.
        minusView.setTextColor(Color.parseColor("#969696"));
        quantityInput.setText(String.valueOf(maximumQuantity));
        NBSActionInstrumentation.onClickEventExit();
    }
}
