/*
 * Decrease-button handler for the quantity field in the color/size dialog. It reads the current
 * count from the adapter and lowers it by one unless it is already at the product's minimum buy
 * number. It then recolors the decrease button to show whether another step down is possible and
 * writes the result into the quantity EditText. When the count is at a minimum above one, it also
 * shows a toast naming that minimum.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class QuantityDecreaseClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicColorSizeDialogAdapter colorSizeAdapter;
    final EditText quantityInput;
    final TextView decreaseView;
    final TextView tipView;

    QuantityDecreaseClickListener2(MagicColorSizeDialogAdapter colorSizeAdapter, TextView tipView, TextView decreaseView, EditText quantityInput) {
        this.colorSizeAdapter = colorSizeAdapter;
        this.tipView = tipView;
        this.decreaseView = decreaseView;
        this.quantityInput = quantityInput;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17985, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Only a local copy is lowered; the adapter's count is left unchanged, and only the text
        // field receives the new value.
        int quantity = this.colorSizeAdapter.count;
        if(this.colorSizeAdapter.count == this.colorSizeAdapter.product.mMin_buy_num) {
            // A minimum of 1 gives no toast; with a minimum of 3 and a count of 3, the toast text
            // is filled with "3".
            if(this.colorSizeAdapter.product.mMin_buy_num > 1) {
                tipView.setTextColor(Color.parseColor("#969696"));
                ToastManager.from(this.colorSizeAdapter.host.getContext()).show(this.colorSizeAdapter.host.getContext().getString(
                        R.string.dd_pd_min_num, String.valueOf(this.colorSizeAdapter.product.mMin_buy_num)));
            }
        }
        // A count at or below the minimum stays the same: count 5 with minimum 2 becomes 4, while
        // count 2 stays 2.
        if(quantity > this.colorSizeAdapter.product.mMin_buy_num) {
            --quantity;
        }
        // The color follows the new value: count 3 with minimum 2 drops to 2 and gets the lighter
        // #d4d4d4, while count 5 drops to 4 and keeps #969696.
        if(quantity == this.colorSizeAdapter.product.mMin_buy_num) {
            this.decreaseView.setTextColor(Color.parseColor("#d4d4d4"));
        }
        else {
            this.decreaseView.setTextColor(Color.parseColor("#969696"));
        }
        this.quantityInput.setText(String.valueOf(quantity));

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
